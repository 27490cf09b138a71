/*
 * Decodes a PKCS#8 PrivateKeyInfo with Bouncy Castle's PrivateKeyFactory, requires the result to
 * be NTRU key parameters (anything else throws ClassCastException), and repackages their parameter
 * set and private key as NtruPrivateKeyParams.
 */
package unnamed;

import java.io.IOException;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.pqc.crypto.ntru.NTRUPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;

public abstract class NtruPrivateKeyFactory {
    public static Object createPrivateParams(PrivateKeyInfo info) throws IOException {
        NTRUPrivateKeyParameters key = (NTRUPrivateKeyParameters) PrivateKeyFactory.createKey(info);
        return new NtruPrivateKeyParams(key.getParameters(), key.getPrivateKey());
    }
}
