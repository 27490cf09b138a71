// Stands in for the unidentified Sui-side object that ComponentFactory builds for kind 2; the app calls none of its members.
package unnamed;

public final class SuiSocketFactory {
}
