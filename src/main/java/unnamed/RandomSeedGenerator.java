package unnamed;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.KeyGenerationParameters;
import java.security.SecureRandom;

/**
 * A generator that builds a pair of seed stages from random bytes.
 */
public final class RandomSeedGenerator implements Generator {

    public SecureRandom random;

    public GeneratorParams params;

    @Override
    public void initialize(KeyGenerationParameters parameters) {
        // initialize() must run before generate(), and parameters must be a ParamsBuffer or the
        // cast fails.
        this.random = (SecureRandom) parameters.getRandom();
        this.params = ((ParamsBuffer) parameters).params;
    }

    @Override
    public AsymmetricCipherKeyPair generate() {
        SphincsPlusEngine cipherParams = params.spec.createParams();
        int keyBits = cipherParams.length;
        // length is used as a byte count: a length of 32 gives three 32-byte random buffers.
        byte[] seedBits = new byte[keyBits];
        byte[] bobC = new byte[keyBits];
        byte[] yBits = new byte[keyBits];
        random.nextBytes(seedBits);
        random.nextBytes(bobC);
        random.nextBytes(yBits);
        SeedPair pair = new SeedPair(seedBits, bobC);
        // yBits both seeds cipherParams and goes into the header, so both stages share the same
        // header value.
        cipherParams.seed(yBits);
        ParamsInitializer claims = new ParamsInitializer(cipherParams, seedBits, yBits);
        FileId header = new FileId(yBits, 1, (byte[]) claims.output);
        return new AsymmetricCipherKeyPair(new SeedStageOne(params, header), new SeedStageTwo(params, pair, header));
    }
}
