// Stands in for Bouncy Castle's SPHINCS+ HT (package-private): the hypertree root of a secret and a public seed, computed by bcprov's SPHINCSPlusKeyPairGenerator.
package unnamed;

import java.security.SecureRandom;
import org.bouncycastle.pqc.legacy.sphincsplus.SPHINCSPlusKeyGenerationParameters;
import org.bouncycastle.pqc.legacy.sphincsplus.SPHINCSPlusKeyPairGenerator;
import org.bouncycastle.pqc.legacy.sphincsplus.SPHINCSPlusPublicKeyParameters;

public class SphincsPlusHypertree {
    public final Object output;

    public SphincsPlusHypertree(SphincsPlusEngine engine, byte[] secretSeed, byte[] publicSeed) {
        // bcprov draws the secret seed, the PRF key and the public seed in that order; the PRF key
        // does not enter the root.
        final byte[][] draws = {secretSeed, new byte[engine.length], publicSeed};
        SecureRandom replay = new SecureRandom() {
            int next;

            @Override
            public void nextBytes(byte[] bytes) {
                // Unlike Bouncy Castle's HT, which hashes the tree itself, this replays seeds;
                // each must be at least the requested length or arraycopy throws.
                System.arraycopy(draws[next++], 0, bytes, 0, bytes.length);
            }
        };
        SPHINCSPlusKeyPairGenerator generator = new SPHINCSPlusKeyPairGenerator();
        generator.init(new SPHINCSPlusKeyGenerationParameters(replay, engine.parameters));
        this.output = ((SPHINCSPlusPublicKeyParameters) generator.generateKeyPair().getPublic()).getRoot();
    }
}
