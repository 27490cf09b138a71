// Stands in for the unidentified library object that ComponentFactory builds for kind 21; the app calls none of its members.
package unnamed;

public final class FactoryProduct21 {
}
