// Stands in for sshj's SecurityUtils.getSignature: a JCA Signature from sshj's security provider.
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Signature;

import net.schmizz.sshj.common.SecurityUtils;

public abstract class SignatureProvider {
    public static Signature getInstance(String algorithm) throws GeneralSecurityException {
        return SecurityUtils.getSignature(algorithm);
    }
}
