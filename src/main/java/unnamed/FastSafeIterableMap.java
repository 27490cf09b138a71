/*
 * A SafeIterableMap whose get looks only in a HashMap from key to entry, so get finds an entry
 * only if it was placed in that map. remove keeps both maps in step.
 */
package unnamed;

import java.util.HashMap;

public final class FastSafeIterableMap extends SafeIterableMap
{
    public final HashMap cache;

    public FastSafeIterableMap()
    {
        cache = new HashMap();
    }

    @Override
    public final SafeIterableMapEntry get(Object key)
    {
        return (SafeIterableMapEntry)cache.get(key);
    }

    /**
     * The key is also dropped from the local map, so get stops returning its entry.
     */
    @Override
    public final Object remove(Object key)
    {
        // The parent removes first, so its return value is passed on even when the cache held
        // nothing for the key.
        Object removed = super.remove(key);
        cache.remove(key);
        return removed;
    }
}
