// Stands in for org.bouncycastle.crypto.params.ParametersWithRandom: key parameters with their random source.
package unnamed;

import java.security.SecureRandom;

public final class RandomParams implements CryptoParams {
    public final CryptoParams params;
    public final SecureRandom random;

    public RandomParams(CryptoParams params, SecureRandom random) {
        this.params = params;
        this.random = random;
    }
}
