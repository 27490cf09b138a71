// Stands in for Bouncy Castle's SLH-DSA engine (SLHDSAEngine, package-private there) in its SHAKE form: the FORS sizes and hash functions.
package unnamed;

import org.bouncycastle.crypto.digests.SHAKEDigest;

public final class BlockCipherParams {
    /** Hash output length n in bytes. */
    public final int n;
    /** FORS trees k. */
    public final int treeCount;
    /** FORS tree height a. */
    public final int height;

    public BlockCipherParams(int n, int treeCount, int height) {
        this.n = n;
        this.treeCount = treeCount;
        this.height = height;
    }

    /** PRF: SHAKE256(pkSeed || adrs || skSeed). */
    public byte[] deriveSecret(BlockCursor address, byte[] publicSeed, byte[] secretSeed) {
        return shake(publicSeed, address.bytes, secretSeed);
    }

    /** F: SHAKE256(pkSeed || adrs || m). */
    public byte[] hashLeaf(BlockCursor address, byte[] publicSeed, byte[] data) {
        return shake(publicSeed, address.bytes, data);
    }

    /** H: SHAKE256(pkSeed || adrs || left || right). */
    public byte[] hashNode(BlockCursor address, byte[] publicSeed, byte[] left, byte[] right) {
        return shake(publicSeed, address.bytes, left, right);
    }

    /** T_k: SHAKE256(pkSeed || adrs || roots). */
    public byte[] hashRoots(BlockCursor address, byte[] publicSeed, byte[] roots) {
        return shake(publicSeed, address.bytes, roots);
    }

    private byte[] shake(byte[]... parts) {
        SHAKEDigest digest = new SHAKEDigest(256);
        for (byte[] part : parts) {
            digest.update(part, 0, part.length);
        }
        byte[] out = new byte[n];
        digest.doFinal(out, 0, n);
        return out;
    }
}
