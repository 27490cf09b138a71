// Stands in for org.bouncycastle.crypto.params.RSAKeyParameters with its modulus and exponent readable as fields.
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.RSAKeyParameters;

public class RsaKeyParameters extends RSAKeyParameters {
    public final BigInteger modulus;
    public final BigInteger exponent;

    public RsaKeyParameters(boolean isPrivate, BigInteger modulus, BigInteger exponent) {
        super(isPrivate, modulus, exponent);
        this.modulus = modulus;
        this.exponent = exponent;
    }
}
