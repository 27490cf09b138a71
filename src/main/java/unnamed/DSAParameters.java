/*
 * Holds the three big-integer group values p, q and g as CipherParameters. The four-argument
 * constructor also sets validation data in domain, which the three-argument one leaves null.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.DSAValidationParameters;
import java.math.BigInteger;

public final class DSAParameters implements CipherParameters {
    /**
     * domain is the only mutable field; it stays null unless the four-argument constructor sets it
     * or a caller assigns it.
     */
    public DSAValidationParameters domain;

    public final BigInteger g;
    public final BigInteger p;
    public final BigInteger q;

    public DSAParameters(BigInteger p, BigInteger q, BigInteger g) {
        // Arguments (p, q, g) are stored in p, q and g, which are declared in another order.
        this.g = g;
        this.p = p;
        this.q = q;
    }

    public DSAParameters(BigInteger p, BigInteger q, BigInteger g, DSAValidationParameters d) {
        this.g = g;
        this.p = p;
        this.q = q;
        this.domain = d;
    }

    @Override
    public final boolean equals(Object obj) {
        // domain is left out of equality and hashing. A null p, q or g throws
        // NullPointerException.
        if (!(obj instanceof DSAParameters)) return false;
        DSAParameters other = (DSAParameters) obj;
        return (other.p.equals(p) && other.q.equals(q) && other.g.equals(g));
    }

    @Override
    public final int hashCode() {
        // XOR of the three hashes keeps equal objects hashing equally, since equals compares
        // exactly these three values; swapping p and q gives the same hash.
        return p.hashCode() ^ q.hashCode() ^ g.hashCode();
    }
}
