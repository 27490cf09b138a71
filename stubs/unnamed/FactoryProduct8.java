// Stands in for the unidentified library object that ComponentFactory builds for kind 8; the app calls none of its members.
package unnamed;

public final class FactoryProduct8 {
}
