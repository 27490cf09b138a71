/*
 * Holds either an ASN1TaggedObject or an ASN1Sequence and encodes it as an explicitly tagged
 * value, so a decoder can tell which alternative it holds from the tag number.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERTaggedObject;

public final class TaggedWrapper extends ASN1Object implements ASN1Encodable
{
    public final ASN1Object wrapped;

    public TaggedWrapper(ASN1TaggedObject taggedObject)
    {
        wrapped = taggedObject;
    }

    public TaggedWrapper(ASN1Sequence sequenceValue)
    {
        wrapped = sequenceValue;
    }

    /**
     * Both cases encode as explicit context-specific tags. A ASN1TaggedObject gets tag [2] and a
     * ASN1Sequence gets tag [1].
     */
    @Override
    public final ASN1Primitive toASN1Primitive()
    {
        ASN1Object value = wrapped;
        if (value instanceof ASN1TaggedObject)
            return new DERTaggedObject(true, 128, 2, value);
        // 128 above is the context-specific tag class; this shorter constructor yields the same
        // class with tag number 1.
        return new DERTaggedObject(true, 1, value);
    }
}
