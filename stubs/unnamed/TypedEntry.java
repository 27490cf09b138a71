// Stands in for protobuf-lite's MapEntryLite default entry: key and value kinds with their default.
package unnamed;

public final class TypedEntry {
    public final ValueKind keyType;
    public final ValueKind valueType;
    public final Object defaultValue;

    public TypedEntry(ValueKind keyType, ValueKind valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
