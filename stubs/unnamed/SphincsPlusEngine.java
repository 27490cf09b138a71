// Stands in for Bouncy Castle's SPHINCSPlusEngine (package-private): n and the public seed it is initialised with.
package unnamed;

import org.bouncycastle.pqc.legacy.sphincsplus.SPHINCSPlusParameters;

public class SphincsPlusEngine {
    public final SPHINCSPlusParameters parameters;
    public final int length;
    public byte[] publicSeed;

    public SphincsPlusEngine(SPHINCSPlusParameters parameters, int length) {
        this.parameters = parameters;
        this.length = length;
    }

    /**
     * Only stores the seed; Bouncy Castle's engine also sets up its hash state here.
     */
    public void seed(byte[] publicSeed) {
        this.publicSeed = publicSeed;
    }
}
