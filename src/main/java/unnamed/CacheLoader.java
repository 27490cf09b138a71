/*
 * Holds a quiet close helper.
 */
package unnamed;

/**
 * Shared static helpers merged into one holder.
 */
public abstract class CacheLoader {
    /** Closes, ignoring any failure; null is ignored. */
    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            // Only Exception is caught, so an Error still propagates.
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
