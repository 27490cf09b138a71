// Stands in for okhttp's ConscryptSocketAdapter: usable when Conscrypt 2.1 or newer is available.
package unnamed;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapter implements SocketAdapter {
    public static final boolean isSupported = isAvailable();

    private static boolean isAvailable() {
        try {
            if (!Conscrypt.isAvailable()) {
                return false;
            }
            Conscrypt.Version version = Conscrypt.version();
            return version.major() > 2 || (version.major() == 2 && version.minor() >= 1);
        } catch (NoClassDefFoundError | UnsatisfiedLinkError e) {
            return false;
        }
    }
}
