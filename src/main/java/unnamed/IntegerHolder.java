/*
 * ASN.1 object whose encoded form is just its public value field. Callers set the ASN1Integer
 * directly, and it is returned as it is.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;

public final class IntegerHolder extends ASN1Object {
    public ASN1Integer value;
    
    @Override
    public final ASN1Primitive toASN1Primitive() {
        return this.value;
    }
}
