// Stands in for Bouncy Castle's SPHINCS+ SK (package-private): the secret seed and the PRF key.
package unnamed;

public class SeedPair {
    public final byte[] seed;
    public final byte[] prf;

    public SeedPair(byte[] seed, byte[] prf) {
        this.seed = seed;
        this.prf = prf;
    }
}
