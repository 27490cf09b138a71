// Stands in for the protobuf-lite message of ProtoItemList's repeated field; the app keeps no schema for it.
package unnamed;

public final class ProtoItem {
}
