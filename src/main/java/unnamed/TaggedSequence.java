package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DLTaggedObject;

public final class TaggedSequence extends ASN1Object {
    public ASN1ObjectIdentifier identifier;
    public ASN1Object value;
    public ASN1Set extras;

    public TaggedSequence(ASN1ObjectIdentifier identifier, ASN1Object value, ASN1Set extras) {
        this.identifier = identifier;
        this.value = value;
        this.extras = extras;
    }

    /**
     * Returns the same object if it is already a TaggedSequence, and null for null. Otherwise
     * element 0 must be the identifier and element 1 a tagged value, which is unwrapped. ASN1Set
     * are read only when the sequence has exactly three elements.
     */
    public static TaggedSequence parse(ASN1Encodable obj) {
        if (obj instanceof TaggedSequence) {
            return (TaggedSequence) obj;
        }

        if (obj != null) {
            ASN1Sequence sequence = ASN1Sequence.getInstance(obj);
            TaggedSequence taggedSequence = new TaggedSequence();
            taggedSequence.identifier = (ASN1ObjectIdentifier) sequence.getObjectAt(0);
            taggedSequence.value = ((ASN1TaggedObject) sequence.getObjectAt(1)).getExplicitBaseObject();
            if (sequence.size() == 3) {
                taggedSequence.extras = (ASN1Set) sequence.getObjectAt(2);
            }
            return taggedSequence;
        }

        return null;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector(3);
        v.add(identifier);
        // The value always goes under explicit tag 0. ASN1Set follow it only when they are set.
        v.add(new DLTaggedObject(true, 0, value));
        if (extras != null) {
            v.add(extras);
        }

        BerSequence sequence = new BerSequence(v);
        sequence.contentsLength = -1;
        return sequence;
    }

    public TaggedSequence() {}
}
