// Stands in for the Bouncy Castle parameters structure carried under an explicit [0] tag (class not identified): the tagged base object, encoded by bcprov.
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1TaggedObject;

public class ParamsBlock extends ASN1Object {
    public final ASN1Encodable value;

    public ParamsBlock(ASN1Encodable value) {
        this.value = value;
    }

    public static ParamsBlock getInstance(ASN1TaggedObject tagged) {
        return new ParamsBlock(tagged.getExplicitBaseObject());
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return value.toASN1Primitive();
    }
}
