// Stands in for Crashlytics' AutoValue BinaryImage: base address, size, name and uuid of a loaded library.
package unnamed;

public final class CacheEntryImpl extends BinaryImage {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public CacheEntryImpl(long baseAddress, long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }
}
