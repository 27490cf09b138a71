package unnamed;

public final class OctetStringValue2 extends OctetStringBase {
    public final byte[] octets;

    public OctetStringValue2(byte[] octets2) {
        super(false);
        this.octets = Hashes.copy(octets2);
    }
}
