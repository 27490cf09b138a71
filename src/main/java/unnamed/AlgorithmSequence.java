/*
 * Holds an ASN.1 algorithm identifier with octet-string parameters. getInstance builds it from an
 * ASN.1 sequence, and toASN1Primitive encodes it back as a BER sequence.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;

public final class AlgorithmSequence extends ASN1Object {
    public ASN1ObjectIdentifier algorithm;
    public ASN1OctetString parameters;

    /**
     * An AlgorithmSequence is returned as is, and null gives null. Otherwise element 0 must be an
     * ASN1ObjectIdentifier and element 1 an ASN1OctetString, or the cast throws.
     */
    public static AlgorithmSequence getInstance(ASN1Object aSN1Object) {
        if (aSN1Object instanceof AlgorithmSequence) {
            return (AlgorithmSequence) aSN1Object;
        }
        if (aSN1Object != null) {
            // Only elements 0 and 1 are read. Any extra elements are ignored, and a shorter
            // sequence makes getObjectAt fail.
            ASN1Sequence sequence = ASN1Sequence.getInstance(aSN1Object);
            AlgorithmSequence algorithmSequence = new AlgorithmSequence();
            algorithmSequence.algorithm = (ASN1ObjectIdentifier) sequence.getObjectAt(0);
            algorithmSequence.parameters = (ASN1OctetString) sequence.getObjectAt(1);
            return algorithmSequence;
        }
        return null;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        // Encodes algorithm and then parameters, the same positions getInstance reads them from.
        return new BerSequence(this.algorithm, this.parameters);
    }
}
