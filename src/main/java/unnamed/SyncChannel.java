/*
 * Implementations decide what force changes; any flush may throw IOException.
 */
package unnamed;

import java.io.IOException;

/**
 * A channel that holds written data back until it is flushed.
 */
public interface SyncChannel {
    void flush(boolean force) throws IOException;
}
