// Stands in for org.bouncycastle.crypto.params.ECKeyParameters: an EC key with its domain as a field.
package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public abstract class EcKey extends AsymmetricKeyParameter {
    public final EcDomain domain;

    protected EcKey(boolean isPrivate, EcDomain domain) {
        super(isPrivate);
        this.domain = domain;
    }
}
