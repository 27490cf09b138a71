package unnamed;

public abstract class ParcelUtil {
    public static int readInt(int off, byte[] bs) {
        return bs[off] & 0xFF | (bs[off + 1] & 0xFF) << 8 | (bs[off + 2] & 0xFF) << 16 | bs[off + 3] << 24;
    }
}
