// Stands in for Bouncy Castle's BCNTRUPublicKey (private fields in bcprov); bcprov writes the X.509 encoding.
package unnamed;

import java.io.IOException;
import java.security.PublicKey;
import org.bouncycastle.pqc.crypto.ntru.NTRUPublicKeyParameters;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;

public class PublicKeyImpl implements PublicKey {
    public NTRUPublicKeyParameters params;

    @Override
    public String getAlgorithm() {
        return "NTRU";
    }

    @Override
    public String getFormat() {
        return "X.509";
    }

    @Override
    public byte[] getEncoded() {
        try {
            return SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(params).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }
}
