// Stands in for the protobuf-lite message of ConfigMessage's repeated field; the app keeps no schema for it.
package unnamed;

public final class ConfigEntry {
}
