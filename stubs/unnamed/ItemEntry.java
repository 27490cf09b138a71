// Stands in for the protobuf-lite message of ItemList's repeated field; the app keeps no schema for it.
package unnamed;

public final class ItemEntry {
}
