/*
 * Describes a block cipher by display name, key size in bits and algorithm name, and builds a
 * CipherImpl that uses the ECB mode with no padding.
 */
package unnamed;

public final class CipherSpec implements CipherFactory {
     public final String name;

     public final int keySize;

     public final String algorithm;

    public CipherSpec(int keySize, String name, String algorithm) {
        this.name = name;
        this.keySize = keySize;
        this.algorithm = algorithm;
    }

    @Override
    public final Object createCipher() {
        // The key length is passed in bytes, so a 256-bit spec gives 32, and the transformation is
        // the algorithm name followed by "/ECB/NoPadding".
        CipherImpl cipherImpl = new CipherImpl(0, this.keySize / 8, 1, this.algorithm, this.algorithm.concat("/ECB/NoPadding"));
        return cipherImpl;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
