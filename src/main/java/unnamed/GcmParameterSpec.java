/*
 * Bundles a key, nonce, tag and MAC lengths, associated data and an encrypt flag as an
 * AlgorithmParameterSpec. Key and nonce are cloned on construction, so the caller's later writes
 * to its own arrays do not reach this spec.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;

public final class GcmParameterSpec implements AlgorithmParameterSpec {
    public final byte[] key;
    public final byte[] nonce;
    public final int tagLength;
    public final int macLength;
    public final byte[] associatedData;
    /**
     * The fields are final, but the arrays they point to can still be written by any code holding
     * this object.
     */
    public final boolean encrypt;

    public GcmParameterSpec(byte[] key, byte[] nonce, int tagLength, int macLength, byte[] associatedData, boolean encrypt) {
        // A null key or nonce stays null rather than being copied, and an empty array yields an
        // empty copy.
        if (key != null) {
            this.key = new byte[key.length];
            System.arraycopy(key, 0, this.key, 0, key.length);
        } else {
            this.key = null;
        }
        if (nonce != null) {
            this.nonce = new byte[nonce.length];
            System.arraycopy(nonce, 0, this.nonce, 0, nonce.length);
        } else {
            this.nonce = null;
        }
        this.tagLength = tagLength;
        this.macLength = macLength;
        this.associatedData = ArrayCopies.copyOf(associatedData);
        this.encrypt = encrypt;
    }

}
