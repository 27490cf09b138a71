// Stands in for Bouncy Castle's DHKeyGenerationParameters: the group and the random source of a DH key pair generator.
package unnamed;

import java.security.SecureRandom;

public final class DhKeyState implements KeyParameters {
    public final DhParams params;
    public final SecureRandom random;

    public DhKeyState(SecureRandom random, DhParams params) {
        this.random = random;
        this.params = params;
    }
}
