// Stands in for Bouncy Castle's CryptoServicesRegistrar: the default SecureRandom, and its thread-local holder.
package unnamed;

import java.security.SecureRandom;
import org.bouncycastle.crypto.CryptoServicesRegistrar;

public abstract class Randoms {
    public static final ThreadLocal localRandom = new ThreadLocal();

    public static SecureRandom defaultRandom() {
        return CryptoServicesRegistrar.getSecureRandom();
    }

    public static final ThreadLocal localSettings = ThreadLocal.withInitial(Object::new);

    public static final ThreadLocal CURRENT = ThreadLocal.withInitial(CryptoServicesRegistrar::getSecureRandom);

    public static SecureRandom getSecureRandom() {
        return CryptoServicesRegistrar.getSecureRandom();
    }

    public static void verifyState() {
        Object settings = localSettings.get();
        if (settings == null) {
            throw new IllegalStateException("no crypto services settings");
        }
    }
}
