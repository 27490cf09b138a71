// Stands in for androidx.arch.core SafeIterableMap.Entry: a key, its value and the neighbouring entries.
package unnamed;

public class SafeIterableMapEntry {
    public final Object key;
    public Object value;
    public SafeIterableMapEntry next;
    public SafeIterableMapEntry previous;

    public SafeIterableMapEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
