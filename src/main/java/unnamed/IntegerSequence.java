/*
 * Encodes four int fields as a BER sequence. The sequence holds the first integer, then either the
 * second alone when third is 0, or a nested sequence of second, third and fourth.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;

public final class IntegerSequence extends ASN1Object {
    public int first;
    public int second;
    public int third;
    public int fourth;
    
    @Override
    public final ASN1Primitive toASN1Primitive() {
        final int second = this.second;
        // The capacity of 2 fits the two elements the outer sequence always holds.
        final ASN1EncodableVector vector = new ASN1EncodableVector(2);
        vector.add(new ASN1Integer(this.first));
        final int third = this.third;
        // For example, first=1, second=2, third=0 gives SEQUENCE{1, 2}, and fourth is ignored.
        // With third=5 and fourth=6 the result is SEQUENCE{1, SEQUENCE{2, 5, 6}}.
        if (third == 0) {
            vector.add(new ASN1Integer(second));
        }
        else {
            final ASN1EncodableVector inner = new ASN1EncodableVector(3);
            inner.add(new ASN1Integer(second));
            inner.add(new ASN1Integer(third));
            inner.add(new ASN1Integer(this.fourth));
            final BerSequence innerSequence = new BerSequence(inner);
            innerSequence.contentsLength = -1;
            vector.add(innerSequence);
        }
        final BerSequence sequence = new BerSequence(vector);
        sequence.contentsLength = -1;
        return sequence;
    }
}
