// Stands in for the protobuf-lite message of ConfigMessage's repeated field; its schema is not in the first commit.
package unnamed;

public final class ConfigEntry {
}
