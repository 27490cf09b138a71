/*
 * Turns a SubjectPublicKeyInfo into BouncyCastle's post-quantum key parameters.
 */
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;

public abstract class KeyUtil {
    public static Object createPublicParams(SubjectPublicKeyInfo info) {
        try {
            return PublicKeyFactory.createKey(info);
        } catch (IOException e) {
            // The IOException is wrapped unchecked, so callers do not have to declare it.
            throw new UncheckedIOException(e);
        }
    }
}
