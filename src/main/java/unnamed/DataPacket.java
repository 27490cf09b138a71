package unnamed;

/**
 * Packet holding a byte payload, built with the superclass flag set to true.
 */
public final class DataPacket extends Packet {
    public final byte[] data;

    public DataPacket(final Connection connection, final byte[] data) {
        super(connection, true);
        this.data = ArrayUtils.copyOf(data);
    }
}
