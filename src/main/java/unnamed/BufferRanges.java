/*
 * Tells whether two offset-and-length ranges share any index, using Bouncy Castle's
 * segmentsOverlap.
 */
package unnamed;

public abstract class BufferRanges {
    public static boolean overlaps(int aOff, int aLen, int bOff, int bLen) {
        return org.bouncycastle.util.Arrays.segmentsOverlap(aOff, aLen, bOff, bLen);
    }
}
