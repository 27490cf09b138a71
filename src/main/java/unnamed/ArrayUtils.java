/*
 * Thin static forwarders to Bouncy Castle's Arrays, Nat and X25519Field routines, plus a three-way
 * byte concatenation.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.ec.rfc7748.X25519Field;
import org.bouncycastle.math.raw.Nat;

public abstract class ArrayUtils {
    public static int hashCode(byte[] data) {
        return org.bouncycastle.util.Arrays.hashCode(data);
    }

    public static byte[] copyOf(byte[] data) {
        return org.bouncycastle.util.Arrays.clone(data);
    }

    public static int[] fromBigInteger(int bits, BigInteger x) {
        return Nat.fromBigInteger(bits, x);
    }

    public static boolean isOne(int[] x, int len) {
        // The arguments are swapped on the way through, because Nat.isOne takes the length first.
        return Nat.isOne(len, x);
    }

    public static int subtract(int len, int[] x, int[] y, int[] z) {
        // Computes z = x - y over len 32-bit words and returns Nat.sub's borrow.
        return Nat.sub(len, x, y, z);
    }

    public static void packLimbs(int xOff, int zOff, int[] x, int[] z) {
        // Copies a field element from x at xOff into z at zOff; the parameter order differs from
        // X25519Field.copy's.
        X25519Field.copy(x, xOff, z, zOff);
    }

    /** The three arrays one after the other (Bouncy Castle's Arrays.concatenate); a null array adds nothing. */
    public static byte[] concatenate(byte[] a, byte[] b, byte[] c) {
        // Writes each non-null part in order: a={1}, b=null, c={2,3} gives {1,2,3}, and three
        // nulls give an empty array, not null.
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (byte[] part : new byte[][] {a, b, c}) {
            if (part != null) {
                out.write(part, 0, part.length);
            }
        }
        return out.toByteArray();
    }
}
