// Stands in for an unidentified holder type that CacheFiles' companion declares a slot for.
package unnamed;

public class SharedHolder {
}
