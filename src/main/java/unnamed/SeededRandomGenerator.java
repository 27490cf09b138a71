package unnamed;

public final class SeededRandomGenerator extends ASN1Object {
    public Asn1Integer digest;
    public Asn1Encodable seedGenerator;
    
    public SeededRandomGenerator() {
    }
    
    /**
     * A null seed is rejected with a failure. Otherwise the seed is wrapped from offset 0 and n
     * becomes the integer.
     */
    public SeededRandomGenerator(final byte[] input, final int n) {
        if (input != null) {
            this.seedGenerator = new ByteArrayEncodable(input, 0);
            this.digest = new Asn1Integer(n);
        }
        else {
            Checks.fail("'seed' cannot be null");
            throw null;
        }
    }
    
    @Override
    public final ASN1Primitive toASN1Primitive() {
        // Encodes the seed, then the integer.
        return new BerSequence(this.seedGenerator, this.digest);
    }
}
