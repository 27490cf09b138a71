// Stands in for the protobuf-lite message of ItemList's repeated field; its schema is not in the first commit.
package unnamed;

public final class ItemEntry {
}
