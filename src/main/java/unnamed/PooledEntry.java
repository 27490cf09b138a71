package unnamed;

public final class PooledEntry
{
    public static final ObjectPool POOL;
    public ItemHolderInfo preInfo;
    public int index;
    public ItemHolderInfo postInfo;
    
    static {
        POOL = new ObjectPool(20);
    }
    
    public static PooledEntry obtain() {
        // Uses a pooled instance when one is available. Fields are not reset, so a reused entry
        // keeps its old preInfo, index and postInfo.
        final PooledEntry pooledEntry = (PooledEntry)PooledEntry.POOL.acquire();
        PooledEntry pooledEntry2;
        if ((pooledEntry2 = pooledEntry) == null) {
            pooledEntry2 = new PooledEntry();
        }
        return pooledEntry2;
    }
}
