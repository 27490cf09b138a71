// Stands in for Bouncy Castle's ML-DSA engine (MLDSAEngine, package-private) as its polynomial vectors read it: k, gamma2 and the packed w1 size of each mode.
package unnamed;

public final class BlockParams {
    public final int vectorLength;
    public final int gamma2;
    public final int polyW1PackedBytes;

    /** mode 2, 3 or 5: ML-DSA-44, -65 or -87. */
    public BlockParams(int mode) {
        switch (mode) {
            case 2:
                vectorLength = 4;
                gamma2 = (Column.Q - 1) / 88;
                polyW1PackedBytes = 192;
                break;
            case 3:
                vectorLength = 6;
                gamma2 = (Column.Q - 1) / 32;
                polyW1PackedBytes = 128;
                break;
            case 5:
                vectorLength = 8;
                gamma2 = (Column.Q - 1) / 32;
                polyW1PackedBytes = 128;
                break;
            default:
                throw new IllegalArgumentException("The mode " + mode + " is not supported by ML-DSA!");
        }
    }
}
