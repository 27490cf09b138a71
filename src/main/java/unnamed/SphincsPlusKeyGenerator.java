/*
 * Implements the two-step generator contract: initialize stores the random source and the
 * parameter set, and each generate call draws a fresh secret seed, PRF key and public seed.
 * generate then seeds the engine, builds the hypertree from both seeds, and wraps the keys in
 * parameter objects. The private key's parameters carry the public key as well.
 */
package unnamed;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.KeyGenerationParameters;
import java.security.SecureRandom;

/**
 * A generator that builds a SPHINCS+ key pair from random bytes.
 */
public final class SphincsPlusKeyGenerator implements Generator {

    /**
     * Public and mutable; a later initialize call replaces both fields for the generate calls that
     * follow.
     */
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
        SphincsPlusEngine engine = params.spec.createParams();
        int keyBits = engine.length;
        // length is used as a byte count: a length of 32 gives three 32-byte random buffers.
        byte[] seedBits = new byte[keyBits];
        byte[] prfBits = new byte[keyBits];
        byte[] publicSeedBits = new byte[keyBits];
        // Three separate draws, so the secret seed, PRF key and public seed are independent of
        // each other.
        random.nextBytes(seedBits);
        random.nextBytes(prfBits);
        random.nextBytes(publicSeedBits);
        // The secret key gets only the secret seed and PRF key; the public seed reaches the
        // private parameters through publicKey.
        SphincsPlusSecretKey secretKey = new SphincsPlusSecretKey(seedBits, prfBits);
        // publicSeedBits both seeds engine and goes into the public key, so both halves of the pair
        // share the same public key.
        engine.seed(publicSeedBits);
        SphincsPlusHypertree hypertree = new SphincsPlusHypertree(engine, seedBits, publicSeedBits);
        SphincsPlusPublicKey publicKey = new SphincsPlusPublicKey(publicSeedBits, 1, (byte[]) hypertree.output);
        return new AsymmetricCipherKeyPair(new SphincsPlusPublicKeyParams(params, publicKey), new SphincsPlusPrivateKeyParams(params, secretKey, publicKey));
    }
}
