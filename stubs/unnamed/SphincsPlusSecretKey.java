// Stands in for Bouncy Castle's SPHINCS+ SK (package-private): the secret seed and the PRF key.
package unnamed;

public class SphincsPlusSecretKey {
    public final byte[] seed;
    public final byte[] prf;

    public SphincsPlusSecretKey(byte[] seed, byte[] prf) {
        this.seed = seed;
        this.prf = prf;
    }
}
