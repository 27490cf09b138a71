// Stands in for org.bouncycastle.asn1.pkcs.MacData with the fields its callers set; encoded as MacData's SEQUENCE by bcprov.
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

public class MacInfo extends ASN1Object {
    public static final BigInteger DEFAULT_ITERATIONS = BigInteger.valueOf(1);

    public DigestEntry digestInfo;
    public byte[] salt;
    public BigInteger iterations;

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector(3);
        v.add(digestInfo);
        v.add(new DEROctetString(salt));
        if (!iterations.equals(DEFAULT_ITERATIONS)) {
            v.add(new ASN1Integer(iterations));
        }
        return new DERSequence(v);
    }
}
