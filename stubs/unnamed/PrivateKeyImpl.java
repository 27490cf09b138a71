// Stands in for Bouncy Castle's BCNTRUPrivateKey (private fields in bcprov); bcprov writes the PKCS#8 encoding.
package unnamed;

import java.io.IOException;
import java.security.PrivateKey;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.pqc.crypto.ntru.NTRUPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;

public class PrivateKeyImpl implements PrivateKey {
    public ASN1Set attributes;
    public NtruPrivateKeyParams params;

    @Override
    public String getAlgorithm() {
        return "NTRU";
    }

    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public byte[] getEncoded() {
        try {
            NTRUPrivateKeyParameters key = new NTRUPrivateKeyParameters((org.bouncycastle.pqc.crypto.ntru.NTRUParameters) params.params, params.data);
            return PrivateKeyInfoFactory.createPrivateKeyInfo(key, attributes).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }
}
