package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.DSAValidationParameters;
import java.math.BigInteger;

public final class EcKeyParams implements CipherParameters {
    public DSAValidationParameters domain;

    public final BigInteger order;
    public final BigInteger point;
    public final BigInteger scalar;

    public EcKeyParams(BigInteger p, BigInteger x, BigInteger k) {
        // Arguments (p, x, k) are stored as point, scalar and order, not in field order.
        this.order = k;
        this.point = p;
        this.scalar = x;
    }

    public EcKeyParams(BigInteger p, BigInteger x, BigInteger k, DSAValidationParameters d) {
        this.order = k;
        this.point = p;
        this.scalar = x;
        this.domain = d;
    }

    @Override
    public final boolean equals(Object obj) {
        // domain is left out of equality and hashing. A null point, scalar or order throws
        // NullPointerException.
        if (!(obj instanceof EcKeyParams)) return false;
        EcKeyParams other = (EcKeyParams) obj;
        return (other.point.equals(point) && other.scalar.equals(scalar) && other.order.equals(order));
    }

    @Override
    public final int hashCode() {
        return point.hashCode() ^ scalar.hashCode() ^ order.hashCode();
    }
}
