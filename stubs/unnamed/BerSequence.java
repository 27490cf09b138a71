// Stands in for org.bouncycastle.asn1.DERSequence with the contents-length cache that callers reset; bcprov does the DER encoding.
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DERSequence;

public class BerSequence extends DERSequence {
    public int contentsLength = -1;

    public BerSequence(ASN1EncodableVector elements) {
        super(elements);
    }

    public BerSequence(ASN1Encodable first, ASN1Encodable second) {
        super(first, second);
    }
}
