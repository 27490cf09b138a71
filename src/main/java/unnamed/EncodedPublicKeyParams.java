/*
 * Key parameters holding an encoded public key's bytes, passing false to KeyBase.
 */
package unnamed;

public final class EncodedPublicKeyParams extends KeyBase {
    public final byte[] octets;

    public EncodedPublicKeyParams(byte[] octets) {
        super(false);
        this.octets = Hashes.copy(octets);
    }
}
