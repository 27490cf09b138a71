/*
 * Holds a seed bit string and a counter integer as an ASN.1 object, encoded as a BER sequence with
 * the seed first. The two-argument constructor fills both from a byte array and an int. The
 * no-argument one leaves both null for the caller to assign through the public fields.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERBitString;

public final class ValidationParams extends ASN1Object {
    public ASN1Integer pgenCounter;
    public ASN1Encodable seed;
    
    public ValidationParams() {
    }
    
    /**
     * A null seed is rejected with a failure. Otherwise the seed is wrapped from offset 0 and n
     * becomes the integer.
     */
    public ValidationParams(final byte[] input, final int n) {
        if (input != null) {
            // The 0 is the count of unused pad bits in the last byte.
            this.seed = new DERBitString(input, 0);
            this.pgenCounter = new ASN1Integer(n);
        }
        else {
            Checks.fail("'seed' cannot be null");
            throw null;
        }
    }
    
    @Override
    public final ASN1Primitive toASN1Primitive() {
        // Encodes the seed, then the integer.
        return new BerSequence(this.seed, this.pgenCounter);
    }
}
