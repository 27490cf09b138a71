// Stands in for protobuf-lite's WireFormat.FieldType (the kinds used here).
package unnamed;

public enum ValueKind {
    STRING
}
