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
        PooledEntry pooledEntry = (PooledEntry)PooledEntry.POOL.acquire();
        if (pooledEntry == null) {
            pooledEntry = new PooledEntry();
        }
        return pooledEntry;
    }
}
