/*
 * Copies a byte array with Bouncy Castle's Arrays.clone, which returns null for null input.
 */
package unnamed;

public abstract class ArrayCopies {
    public static byte[] copyOf(byte[] data) {
        return org.bouncycastle.util.Arrays.clone(data);
    }
}
