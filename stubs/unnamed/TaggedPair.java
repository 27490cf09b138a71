// Stands in for org.bouncycastle.crypto.AsymmetricCipherKeyPair: a public and a private key.
package unnamed;

public final class TaggedPair {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaggedPair(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
