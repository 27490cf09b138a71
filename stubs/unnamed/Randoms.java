// Stands in for Bouncy Castle's CryptoServicesRegistrar: the default SecureRandom, and its thread-local holder.
package unnamed;

import java.security.SecureRandom;

import org.bouncycastle.crypto.CryptoServicesRegistrar;

public abstract class Randoms {
    public static final ThreadLocal localRandom = new ThreadLocal();

    public static SecureRandom defaultRandom() {
        return CryptoServicesRegistrar.getSecureRandom();
    }
}
