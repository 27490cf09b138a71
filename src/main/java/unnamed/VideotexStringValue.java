/*
 * ASN.1 VideotexString primitive that keeps raw bytes under universal tag 21. getString turns the
 * bytes into text with Bouncy Castle's Strings. Equality and hash both work on byte content.
 * encode and encodedLength both use tag 21 with the same bytes, so the written length always
 * matches the computed one.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.util.Strings;
import java.util.Arrays;

public final class VideotexStringValue extends ASN1Primitive implements ASN1String
{
    public static final ASN1UniversalType TAG;
    public final byte[] bytes;
    
    static {
        // This 21 must stay equal to the tag number written in encode.
        TAG = new ASN1UniversalType(21, VideotexStringValue.class);
    }
    
    public VideotexStringValue(final byte[] bytes) {
        // The array is stored as given, so later changes by the caller show up here.
        this.bytes = bytes;
    }
    
    @Override
    public final String getString() {
        return Strings.fromByteArray(this.bytes);
    }
    
    @Override
    public final boolean asn1Equals(final ASN1Primitive other) {
        // Equal only to another VideotexStringValue with identical byte content.
        return other instanceof VideotexStringValue && Arrays.equals(this.bytes, ((VideotexStringValue)other).bytes);
    }
    
    @Override
    public final int hashCode() {
        // Hashes the content, so values equal under asn1Equals hash alike.
        return Hashes.hashBytes(this.bytes);
    }
    
    @Override
    public final void encode(final ASN1OutputStream out, final boolean withTag) {
        out.writeEncoded(21, withTag, this.bytes);
    }
    
    @Override
    public final boolean isConstructed() {
        // Always a primitive encoding, never a constructed one.
        return false;
    }
    
    @Override
    public final int encodedLength(final boolean withTag) {
        // Includes the header bytes only when withTag is set.
        return ASN1OutputStream.lengthOfEncoding(this.bytes.length, withTag);
    }
}
