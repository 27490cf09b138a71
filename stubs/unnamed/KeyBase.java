// Stands in for Bouncy Castle's key-parameter bases (AsymmetricKeyParameter with its parameter set, e.g. NTRUKeyParameters, SPHINCSPlusKeyParameters) whose constructors bcprov keeps package-private.
package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public abstract class KeyBase extends AsymmetricKeyParameter {
    public final CipherParameters params;

    public KeyBase(boolean isPrivate) {
        this(null, isPrivate);
    }

    public KeyBase(CipherParameters params, boolean isPrivate) {
        super(isPrivate);
        this.params = params;
    }
}
