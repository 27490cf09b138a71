// Stands in for protobuf-lite's Parser; the first commit keeps no schema to parse with.
package unnamed;

public interface Parser {
}
