// Stands in for org.bouncycastle.pqc.legacy.sphincsplus.SPHINCSPlusParameters as the key generator reads it (its engine provider is package-private in bcprov).
package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.pqc.legacy.sphincsplus.SPHINCSPlusParameters;

public class GeneratorParams implements CipherParameters {
    public final SPHINCSPlusParameters parameters;
    public final SphincsPlusEngineProvider spec;

    public GeneratorParams(SPHINCSPlusParameters parameters) {
        this.parameters = parameters;
        this.spec = new SphincsPlusEngineProvider(parameters);
    }
}
