package unnamed;

public final class AlgorithmSequence extends ASN1Object {
    public ObjectIdentifier algorithm;
    public Asn1OctetString parameters;

    /**
     * An AlgorithmSequence is returned as is, and null gives null. Otherwise element 0 must be an
     * ObjectIdentifier and element 1 an Asn1OctetString, or the cast throws.
     */
    public static AlgorithmSequence getInstance(ASN1Object aSN1Object) {
        if (aSN1Object instanceof AlgorithmSequence) {
            return (AlgorithmSequence) aSN1Object;
        }
        if (aSN1Object != null) {
            Asn1Sequence sequence = Asn1Sequence.getInstance(aSN1Object);
            AlgorithmSequence algorithmSequence = new AlgorithmSequence();
            algorithmSequence.algorithm = (ObjectIdentifier) sequence.getObjectAt(0);
            algorithmSequence.parameters = (Asn1OctetString) sequence.getObjectAt(1);
            return algorithmSequence;
        }
        return null;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        return new BerSequence(this.algorithm, this.parameters);
    }
}
