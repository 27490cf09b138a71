// Stands in for androidx.arch.core SafeIterableMap.Entry: a key, its value and the neighbouring entries.
package unnamed;

public class CacheEntry {
    public final Object key;
    public Object value;
    public CacheEntry next;
    public CacheEntry previous;

    public CacheEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
