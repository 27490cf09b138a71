// Stands in for the private members of org.bouncycastle.math.ec.rfc8032.Ed25519 (P, the order-8 y values, decodePointVar, encodePublicPoint); the field maths is bcprov's X25519Field.
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.ec.rfc7748.X25519Field;

public abstract class Ed25519Field {
    private static final BigInteger PRIME = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));
    private static final BigInteger ORDER8_Y1 =
            new BigInteger("7a03ac9277fdc74ec6cc392cfa53202a0f67100d760b3cba4fd84d3d706a17c7", 16);

    /** The field prime p = 2^255 - 19 as eight little-endian words. */
    public static final int[] tableA = words(PRIME);
    /** The y coordinates of the points of order 8. */
    public static final int[] tableB = words(ORDER8_Y1);
    public static final int[] tableQ = words(PRIME.subtract(ORDER8_Y1));

    private static final int[] CURVE_D = limbs(BigInteger.valueOf(-121665)
            .multiply(BigInteger.valueOf(121666).modInverse(PRIME)).mod(PRIME));

    private static int[] words(BigInteger n) {
        int[] w = new int[8];
        for (int i = 0; i < 8; i++) {
            w[i] = n.shiftRight(32 * i).intValue();
        }
        return w;
    }

    private static int[] limbs(BigInteger n) {
        byte[] le = new byte[32];
        for (int i = 0; i < 32; i++) {
            le[i] = n.shiftRight(8 * i).byteValue();
        }
        int[] z = X25519Field.create();
        X25519Field.decode(le, 0, z);
        return z;
    }

    /** Decompresses an encoded point into r; false when y has no matching x. */
    public static boolean decodeVar(byte[] p, boolean negate, CoordBuffer r) {
        int x0 = (p[31] & 0x80) >>> 7;
        X25519Field.decode(p, 0, r.y);
        int[] u = X25519Field.create();
        int[] v = X25519Field.create();
        X25519Field.sqr(r.y, u);
        X25519Field.mul(CURVE_D, u, v);
        X25519Field.subOne(u);
        X25519Field.addOne(v);
        if (!X25519Field.sqrtRatioVar(u, v, r.x)) {
            return false;
        }
        X25519Field.normalize(r.x);
        if (x0 == 1 && X25519Field.isZeroVar(r.x)) {
            return false;
        }
        if (negate ^ (x0 != (r.x[0] & 1))) {
            X25519Field.negate(r.x, r.x);
            X25519Field.normalize(r.x);
        }
        return true;
    }

    public static void encode(EdwardsPoint point, byte[] pk, int pkOff) {
        X25519Field.encode(point.data, 10, pk, pkOff);
        pk[pkOff + 31] |= (byte) ((point.data[0] & 1) << 7);
    }
}
