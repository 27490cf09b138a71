/*
 * ASN.1 structure made of an algorithm identifier followed by an optional parameters block.
 * getInstance parses it from a sequence, and toASN1Primitive writes it back as a BerSequence. The
 * parameters are wrapped in explicit tag 0 only when present, so an absent block round-trips as a
 * one-element sequence.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public final class DigestInfoHolder extends ASN1Object {
    public AlgorithmIdentifier algorithm;
    public ParamsBlock parameters;

    /**
     * Returns the argument unchanged when it is already this type, and null for null. Otherwise
     * element 0 must be an algorithm identifier, and any second element is read as a tagged object
     * whatever its tag number.
     */
    public static DigestInfoHolder getInstance(final ASN1Object obj) {
        if (obj instanceof DigestInfoHolder) {
            return (DigestInfoHolder) obj;
        }
        if (obj != null) {
            final ASN1Sequence instance = ASN1Sequence.getInstance(obj);
            final DigestInfoHolder result = new DigestInfoHolder();
            result.algorithm = AlgorithmIdentifier.getInstance(instance.getObjectAt(0));
            if (instance.size() > 1) {
                result.parameters = ParamsBlock.getInstance(ASN1TaggedObject.getInstance(instance.getObjectAt(1)));
            }
            return result;
        }
        return null;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        final ASN1EncodableVector vector = new ASN1EncodableVector(2);
        vector.add(algorithm);
        if (parameters != null) {
            vector.add(new DERTaggedObject(true, 0, parameters));
        }
        final BerSequence sequence = new BerSequence(vector);
        sequence.contentsLength = -1;
        return sequence;
    }
}
