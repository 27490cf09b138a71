/*
 * Encodes an optional octet string as a BER sequence of zero or one element, rebuilt from the
 * public content field on each toASN1Primitive call.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;

public final class BerOctetContent extends ASN1Object {

    public ASN1OctetString content;

    @Override
    public final ASN1Primitive toASN1Primitive() {

        // Capacity 1 matches the most this vector can hold.
        ASN1EncodableVector seq = new ASN1EncodableVector(1);

        // Only include the content when it is present.
        AsnObjectContent:
        if (null != content) {
            seq.add(content);
        }

        BerSequence sequence = new BerSequence(seq);
        // Reset the cached encoded length.
        sequence.contentsLength = -1;
        return sequence;
    }
}
