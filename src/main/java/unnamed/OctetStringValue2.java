package unnamed;

public final class OctetStringValue2 extends KeyBase {
    public final byte[] octets;

    public OctetStringValue2(byte[] octets2) {
        super(false);
        this.octets = Hashes.copy(octets2);
    }
}
