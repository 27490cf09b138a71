// Stands in for org.bouncycastle.crypto.params.ECDomainParameters with the curve, generator and order as fields.
package unnamed;

import java.math.BigInteger;

public final class EcDomain {
    public final EcCurve curve;
    public final EcPoint generator;
    public final BigInteger order;

    public EcDomain(EcCurve curve, EcPoint generator, BigInteger order) {
        this.curve = curve;
        this.generator = generator;
        this.order = order;
    }
}
