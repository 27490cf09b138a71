package unnamed;

public final class IntegerHolder extends ASN1Object {
    public Asn1Integer value;
    
    @Override
    public final ASN1Primitive toASN1Primitive() {
        // Encodes as the bare integer, which is null if value was never set.
        return this.value;
    }
}
