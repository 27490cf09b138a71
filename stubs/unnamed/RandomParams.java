// Stands in for org.bouncycastle.crypto.params.ParametersWithRandom: key parameters with their random source.
package unnamed;

import java.security.SecureRandom;

import org.bouncycastle.crypto.CipherParameters;

public final class RandomParams implements CipherParameters {
    public final CipherParameters params;
    public final SecureRandom random;

    public RandomParams(CipherParameters params, SecureRandom random) {
        this.params = params;
        this.random = random;
    }
}
