// Stands in for androidx.arch.core SafeIterableMap: a linked list of entries in insertion order.
package unnamed;

public class SafeIterableMap {
    public SafeIterableMapEntry start;
    public SafeIterableMapEntry end;
    public int size;

    public SafeIterableMapEntry get(Object key) {
        SafeIterableMapEntry entry = start;
        while (entry != null && !entry.key.equals(key)) {
            entry = entry.next;
        }
        return entry;
    }

    /**
     * androidx's remove also updates any live iterators; this stub has none to update.
     */
    public Object remove(Object key) {
        SafeIterableMapEntry entry = get(key);
        if (entry == null) {
            return null;
        }
        size--;
        if (entry.previous != null) {
            entry.previous.next = entry.next;
        } else {
            start = entry.next;
        }
        if (entry.next != null) {
            entry.next.previous = entry.previous;
        } else {
            end = entry.previous;
        }
        entry.next = null;
        entry.previous = null;
        return entry.value;
    }
}
