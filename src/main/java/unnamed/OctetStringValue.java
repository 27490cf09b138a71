package unnamed;

import java.util.Arrays;

public final class OctetStringValue extends ASN1Primitive implements Asn1String
{
    public static final Asn1Type TAG;
    public final byte[] bytes;
    
    static {
        TAG = new Asn1Type(23, OctetStringValue.class);
    }
    
    public OctetStringValue(final byte[] bytes) {
        // The array is stored as given, so later changes by the caller show up here.
        this.bytes = bytes;
    }
    
    @Override
    public final String getString() {
        return ByteText.decode(this.bytes);
    }
    
    @Override
    public final boolean asn1Equals(final ASN1Primitive other) {
        // Equal only to another OctetStringValue with identical byte content.
        return other instanceof OctetStringValue && Arrays.equals(this.bytes, ((OctetStringValue)other).bytes);
    }
    
    @Override
    public final int hashCode() {
        return Hashes.hashBytes(this.bytes);
    }
    
    @Override
    public final void encode(final Asn1OutputStream out, final boolean withTag) {
        out.writeEncoded(21, withTag, this.bytes);
    }
    
    @Override
    public final boolean encodeConstructed() {
        // Always a primitive encoding, never a constructed one.
        return false;
    }
    
    @Override
    public final int encodedLength(final boolean withTag) {
        // Includes the header bytes only when withTag is set.
        return Asn1OutputStream.lengthOfEncoding(this.bytes.length, withTag);
    }
}
