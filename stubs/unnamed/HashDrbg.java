// Stands in for Bouncy Castle's HashSP800DRBG state (its fields are private there): digest, entropy source, V, C and counter.
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.crypto.Digest;

public final class HashDrbg implements RandomBitGenerator {
    public static final Map SEED_LENGTHS = new HashMap();

    static {
        SEED_LENGTHS.put("SHA-1", 440);
        SEED_LENGTHS.put("SHA-224", 440);
        SEED_LENGTHS.put("SHA-256", 440);
        SEED_LENGTHS.put("SHA-512/256", 440);
        SEED_LENGTHS.put("SHA-512/224", 440);
        SEED_LENGTHS.put("SHA-384", 888);
        SEED_LENGTHS.put("SHA-512", 888);
    }

    public Digest digest;
    public EntropySupplier entropySource;
    public int securityStrength;
    public int seedLength;
    public byte[] value;
    public byte[] constant;
    public long reseedCounter;
}
