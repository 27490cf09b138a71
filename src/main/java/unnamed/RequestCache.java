/*
 * Holds one static ArrayMap shared across the process. clearCache, synchronized on the class,
 * calls clear only when the map has no values and otherwise throws.
 */
package unnamed;

import java.util.Iterator;

public abstract class RequestCache {
    public static final ArrayMap cache = new ArrayMap(0);

    public static synchronized void clearCache() {
        ArrayMap cache = RequestCache.cache;
        Iterator iterator = ((ValueCollection) cache.values()).iterator();
        if (!iterator.hasNext()) {
            cache.clear();
            return;
        }
        // Only an empty cache is expected here; any entry fails
        if (iterator.next() == null) {
            throw null;
        }
        throw new ClassCastException();
    }
}
