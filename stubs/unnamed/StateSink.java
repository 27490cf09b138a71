// Stands in for org.bouncycastle.crypto.AsymmetricCipherKeyPairGenerator under the names its callers use.
package unnamed;

public interface StateSink {
    void setState(KeyParameters parameters);

    TaggedPair generateKeyPair();
}
