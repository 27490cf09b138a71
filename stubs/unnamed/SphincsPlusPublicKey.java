// Stands in for Bouncy Castle's SPHINCS+ PK (package-private): the public seed and the hypertree root.
package unnamed;

public class SphincsPlusPublicKey {
    public final byte[] seed;
    public final int kind;
    public final byte[] root;

    public SphincsPlusPublicKey(byte[] seed, byte[] root) {
        this(seed, 0, root);
    }

    public SphincsPlusPublicKey(byte[] seed, int kind, byte[] root) {
        this.seed = seed;
        this.kind = kind;
        this.root = root;
    }
}
