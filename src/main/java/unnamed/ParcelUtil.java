/*
 * Static helpers: a little-endian int reader and the lock and availability check used for Sui.
 */
package unnamed;

public abstract class ParcelUtil {
    public static int readInt(int off, byte[] bs) {
        // Little-endian: bs[off] is the lowest byte. The top byte is not masked, so bytes 00 00 00
        // 80 give Integer.MIN_VALUE. off + 3 must lie within bs.
        return bs[off] & 0xFF | (bs[off + 1] & 0xFF) << 8 | (bs[off + 2] & 0xFF) << 16 | bs[off + 3] << 24;
    }

    /** Guards Sui's permission check and request, so one thread at a time runs them. */
    public static final Object suiLock = new Object();

    /** Whether Sui has handed its service to this app. */
    public static boolean isSuiAvailable() {
        return SuiPermissionState.service() != null;
    }
}
