// Stands in for Bouncy Castle's DHParameters with the modulus p and generator g as fields.
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.DHParameters;

public class DhParams extends DHParameters {
    public final BigInteger modulus;
    public final BigInteger generator;

    /** order may be null when the subgroup order is unknown. */
    public DhParams(BigInteger modulus, BigInteger generator, BigInteger order) {
        super(modulus, generator, order);
        this.modulus = modulus;
        this.generator = generator;
    }
}
