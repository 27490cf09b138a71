// Stands in for org.bouncycastle.asn1.x509.DigestInfo with the fields its callers set; bcprov's DigestInfo does the encoding.
package unnamed;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.DigestInfo;

public class DigestEntry extends ASN1Object {
    public AlgorithmIdentifier algorithm;
    public byte[] digest;

    @Override
    public ASN1Primitive toASN1Primitive() {
        return new DigestInfo(algorithm, digest).toASN1Primitive();
    }
}
