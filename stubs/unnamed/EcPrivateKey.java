// Stands in for org.bouncycastle.crypto.params.ECPrivateKeyParameters: the private value d as a field.
package unnamed;

import java.math.BigInteger;

public final class EcPrivateKey extends EcKey {
    public final BigInteger value;

    public EcPrivateKey(BigInteger value, EcDomain domain) {
        super(true, domain);
        this.value = value;
    }
}
