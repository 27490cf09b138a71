// Stands in for protobuf-lite's DefaultInstanceBasedParser; it keeps the default instance and parses nothing (no schema).
package unnamed;

public final class InstanceParser implements Parser {
    public final GeneratedMessage defaultInstance;

    public InstanceParser(GeneratedMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
