// Stands in for protobuf-lite's Parser; the app keeps no schema to parse with.
package unnamed;

/**
 * Declares none of protobuf-lite Parser's parseFrom methods.
 */
public interface Parser {
}
