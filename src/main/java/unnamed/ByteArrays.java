/*
 * Bouncy Castle's null-tolerant byte array clone and a shared zero-length array.
 */
package unnamed;

public abstract class ByteArrays {
    public static byte[] clone(byte[] data) {
        return org.bouncycastle.util.Arrays.clone(data);
    }

    /** The shared empty byte array. */
    public static final byte[] EMPTY = new byte[0];
}
