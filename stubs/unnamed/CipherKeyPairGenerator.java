// Stands in for org.bouncycastle.crypto.AsymmetricCipherKeyPairGenerator under the names its callers use.
package unnamed;

public interface CipherKeyPairGenerator {
    void setState(KeyParameters parameters);

    TaggedPair generateKeyPair();
}
