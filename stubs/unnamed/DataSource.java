// Stands in for coil's DataSource: where a result came from.
package unnamed;

public enum DataSource {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK,
}
