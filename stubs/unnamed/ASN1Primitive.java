// Stands in for org.bouncycastle.asn1.ASN1Primitive for the string values that encode themselves (BC's constructor and encode members are package-private); bcprov reads their encoding back.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public abstract class ASN1Primitive extends org.bouncycastle.asn1.ASN1Object {
    public abstract boolean asn1Equals(ASN1Primitive other);

    public abstract boolean isConstructed();

    public abstract int encodedLength(boolean withTag);

    public abstract void encode(ASN1OutputStream out, boolean withTag);

    @Override
    public byte[] getEncoded() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        encode(new ASN1OutputStream(bytes), true);
        return bytes.toByteArray();
    }

    /**
     * Re-parses the encoding into a new bcprov object, whereas Bouncy Castle's
     * ASN1Primitive.toASN1Primitive returns the object itself.
     */
    @Override
    public org.bouncycastle.asn1.ASN1Primitive toASN1Primitive() {
        try {
            return org.bouncycastle.asn1.ASN1Primitive.fromByteArray(getEncoded());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof ASN1Primitive && asn1Equals((ASN1Primitive) other);
    }

    @Override
    public abstract int hashCode();
}
