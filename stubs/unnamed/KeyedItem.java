// Stands in for a coil data type that carries its own cache key.
package unnamed;

public final class KeyedItem {
    public final String key;

    public KeyedItem(String key) {
        this.key = key;
    }
}
