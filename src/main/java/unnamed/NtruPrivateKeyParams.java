/*
 * Pairs an NTRU parameter set with a byte array kept in data, passing the parameters and a true
 * flag up to KeyBase; data holds whatever ArrayUtils.copyOf returns for the argument.
 */
package unnamed;

import org.bouncycastle.pqc.crypto.ntru.NTRUParameters;

/**
 * KeyBase holding a byte payload, built with the superclass flag set to true.
 */
public final class NtruPrivateKeyParams extends KeyBase {
    public final byte[] data;

    public NtruPrivateKeyParams(final NTRUParameters params, final byte[] data) {
        super(params, true);
        this.data = ArrayUtils.copyOf(data);
    }
}
