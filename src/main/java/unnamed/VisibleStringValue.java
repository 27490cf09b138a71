/*
 * ASN.1 VisibleString primitive that keeps raw bytes under universal tag 26. getString and
 * toString both decode the same bytes, so they always return the same text. asn1Equals and
 * hashCode both work on byte content. encode and encodedLength both use tag 26 with the same
 * bytes.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.util.Strings;
import java.util.Arrays;

public final class VisibleStringValue extends ASN1Primitive implements ASN1String {
    /**
     * The 26 here must match the tag number passed to writeEncoded in encode.
     */
    public static final ASN1UniversalType TYPE = new ASN1UniversalType(26, VisibleStringValue.class);

    public final byte[] bytes;

    public VisibleStringValue(byte[] bytes) {
        // The array is kept by reference, so later changes by the caller alter equality, hash and
        // encoding.
        this.bytes = bytes;
    }

    @Override
    public final String getString() {
        return Strings.fromByteArray(bytes);
    }

    @Override
    public final boolean asn1Equals(ASN1Primitive other) {
        if (!(other instanceof VisibleStringValue))
            return false;
        VisibleStringValue that = (VisibleStringValue) other;
        // Equality is by content, which matches hashCode computed over the same bytes.
        return Arrays.equals(bytes, that.bytes);
    }

    @Override
    public final int hashCode() {
        return ArrayUtils.hashCode(bytes);
    }

    @Override
    public final String toString() {
        // Returns the same decoded text as getString rather than a debug form.
        return Strings.fromByteArray(bytes);
    }

    @Override
    public final void encode(ASN1OutputStream out, boolean withTag) {
        out.writeEncoded(26, withTag, bytes);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean withTag) {
        // Must agree with encode: the length depends only on the content size and whether a tag is
        // written.
        return ASN1OutputStream.lengthOfEncoding(bytes.length, withTag);
    }
}
