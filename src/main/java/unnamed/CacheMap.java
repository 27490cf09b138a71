package unnamed;

import java.util.HashMap;

public final class CacheMap extends AbstractCache
{
    public final HashMap cache;

    public CacheMap()
    {
        cache = new HashMap();
    }

    @Override
    public final CacheEntry get(Object key)
    {
        return (CacheEntry)cache.get(key);
    }

    /**
     * The key is also dropped from the local map, so get stops returning its entry.
     */
    @Override
    public final Object remove(Object key)
    {
        Object removed = super.remove(key);
        cache.remove(key);
        return removed;
    }
}
