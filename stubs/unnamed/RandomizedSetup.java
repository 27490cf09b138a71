// Stands in for org.bouncycastle.crypto.params.ParametersWithRandom with the fields its callers read.
package unnamed;

import java.security.SecureRandom;

public class RandomizedSetup implements CipherSetup {
    public final CipherSetup parameters;
    public final SecureRandom random;

    public RandomizedSetup(CipherSetup parameters, SecureRandom random) {
        this.parameters = parameters;
        this.random = random;
    }
}
