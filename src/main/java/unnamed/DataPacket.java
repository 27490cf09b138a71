package unnamed;

import org.bouncycastle.pqc.crypto.ntru.NTRUParameters;

/**
 * KeyBase holding a byte payload, built with the superclass flag set to true.
 */
public final class DataPacket extends KeyBase {
    public final byte[] data;

    public DataPacket(final NTRUParameters connection, final byte[] data) {
        super(connection, true);
        this.data = ArrayUtils.copyOf(data);
    }
}
