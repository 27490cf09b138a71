/*
 * Carries an ML-KEM private key for a key factory in one of two shapes: a 64-byte seed, or two
 * byte arrays. The seeded flag records which constructor built it, and every array passes through
 * Hashes.cloneBytes before it is kept.
 */
package unnamed;

import org.bouncycastle.jcajce.spec.MLKEMParameterSpec;
import java.security.spec.KeySpec;

public final class MLKEMPrivateKeySpec implements KeySpec {
    public final MLKEMParameterSpec params;
    public final byte[] keyBytes;
    /**
     * Null in the seed form; only the two-array constructor fills it.
     */
    public final byte[] otherBytes;
    public final boolean seeded;

    /**
     * Seed form: the array must be exactly 64 bytes, else illegal argument; marks the spec as
     * seeded.
     */
    public MLKEMPrivateKeySpec(final MLKEMParameterSpec params, final byte[] array) {
        if (array.length != 64) {
            Checks.illegalArgument("incorrect length for seed");
            throw null;
        }
        seeded = true;
        this.params = params;
        keyBytes = Hashes.cloneBytes(array);
        otherBytes = null;
    }

    /**
     * Two-array form does no length check and leaves seeded false.
     */
    public MLKEMPrivateKeySpec(final MLKEMParameterSpec params, final byte[] array, final byte[] array2) {
        seeded = false;
        this.params = params;
        keyBytes = Hashes.cloneBytes(array);
        otherBytes = Hashes.cloneBytes(array2);
    }
}
