// Stands in for org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters with its CRT values readable as fields.
package unnamed;

import java.math.BigInteger;

public class PrivateKeyParameters extends RsaKeyParameters {
    public final BigInteger publicExponent;
    public final BigInteger p;
    public final BigInteger q;
    public final BigInteger dp;
    public final BigInteger dq;
    public final BigInteger qInv;

    public PrivateKeyParameters(BigInteger modulus, BigInteger publicExponent, BigInteger privateExponent,
            BigInteger p, BigInteger q, BigInteger dp, BigInteger dq, BigInteger qInv) {
        super(true, modulus, privateExponent);
        this.publicExponent = publicExponent;
        this.p = p;
        this.q = q;
        this.dp = dp;
        this.dq = dq;
        this.qInv = qInv;
    }
}
