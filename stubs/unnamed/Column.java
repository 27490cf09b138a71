// Stands in for Bouncy Castle's ML-DSA polynomial (Poly, package-private): 256 coefficients mod q with the NTT (update), the inverse NTT to Montgomery form (release), reduction (reset) and the pointwise Montgomery product (combine).
package unnamed;

public final class Column {
    public static final int Q = 8380417;
    private static final int QINV = 58728449;
    private static final int[] ZETAS = new int[256];

    static {
        long mont = (1L << 32) % Q;
        for (int i = 0; i < 256; i++) {
            int reversed = Integer.reverse(i) >>> 24;
            long z = mont;
            for (int e = 0; e < reversed; e++) {
                z = z * 1753 % Q;
            }
            ZETAS[i] = (int) (z > Q / 2 ? z - Q : z);
        }
    }

    public final Object values = new int[256];
    public final Object params;

    public Column(BlockParams params) {
        this.params = params;
    }

    private static int montgomeryReduce(long a) {
        int t = (int) (a * QINV);
        return (int) ((a - (long) t * Q) >>> 32);
    }

    /** Forward NTT, in place. */
    public void update() {
        int[] a = (int[]) values;
        int k = 0;
        for (int len = 128; len > 0; len >>= 1) {
            for (int start = 0; start < 256; start += 2 * len) {
                int zeta = ZETAS[++k];
                for (int j = start; j < start + len; j++) {
                    int t = montgomeryReduce((long) zeta * a[j + len]);
                    a[j + len] = a[j] - t;
                    a[j] = a[j] + t;
                }
            }
        }
    }

    /** Inverse NTT, leaving the coefficients times the Montgomery factor. */
    public void release() {
        int[] a = (int[]) values;
        int k = 256;
        for (int len = 1; len < 256; len <<= 1) {
            for (int start = 0; start < 256; start += 2 * len) {
                int zeta = -ZETAS[--k];
                for (int j = start; j < start + len; j++) {
                    int t = a[j];
                    a[j] = t + a[j + len];
                    a[j + len] = montgomeryReduce((long) zeta * (t - a[j + len]));
                }
            }
        }
        for (int j = 0; j < 256; j++) {
            a[j] = montgomeryReduce(41978L * a[j]);
        }
    }

    /** Brings every coefficient into about (-q, q). */
    public void reset() {
        int[] a = (int[]) values;
        for (int i = 0; i < 256; i++) {
            int t = (a[i] + (1 << 22)) >> 23;
            a[i] = a[i] - t * Q;
        }
    }

    /** This = first * second, coefficient by coefficient, in Montgomery form. */
    public void combine(Column first, Column second) {
        int[] a = (int[]) first.values;
        int[] b = (int[]) second.values;
        int[] c = (int[]) values;
        for (int i = 0; i < 256; i++) {
            c[i] = montgomeryReduce((long) a[i] * b[i]);
        }
    }

    @Override
    public String toString() {
        return java.util.Arrays.toString((int[]) values);
    }
}
