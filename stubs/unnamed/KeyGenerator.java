// Stands in for coil's Keyer: the memory cache key of a piece of data.
package unnamed;

public interface KeyGenerator {
    String generate(Object data, DataContext options);
}
