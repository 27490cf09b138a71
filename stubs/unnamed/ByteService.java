// Stands in for an unidentified library service merged into CacheFiles: copies a range of bytes and shuts down.
package unnamed;

public interface ByteService {
    byte[] copyRange(byte[] bytes, int offset, int length);

    void shutdown();
}
