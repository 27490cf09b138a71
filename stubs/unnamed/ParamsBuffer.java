// Stands in for org.bouncycastle.pqc.legacy.sphincsplus.SPHINCSPlusKeyGenerationParameters (its parameter getter is package-private).
package unnamed;

import java.security.SecureRandom;
import org.bouncycastle.crypto.KeyGenerationParameters;

public class ParamsBuffer extends KeyGenerationParameters {
    public final GeneratorParams params;

    public ParamsBuffer(SecureRandom random, GeneratorParams params) {
        super(random, 256);
        this.params = params;
    }
}
