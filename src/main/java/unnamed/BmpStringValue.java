/*
 * Holds an ASN.1 BMPString as UTF-16 code units. It decodes big-endian byte pairs or takes a
 * String or char array, and writes them back as a primitive element with tag 30 and two content
 * bytes per char. Equality and hashing both depend only on the char contents.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1String;
import java.util.Arrays;

public final class BmpStringValue extends ASN1Primitive implements ASN1String {

    public static final ASN1UniversalType TYPE = new ASN1UniversalType(0, BmpStringValue.class);

    /**
     * Public, and the char[] constructor stores the caller's array as is, so later changes to that
     * array show up in equality, hashing and encoding.
     */
    public final char[] value;

    public BmpStringValue(byte[] encoded) {
        if (encoded == null) {
            throw new NullPointerException("'string' cannot be null");
        }
        int byteLen = encoded.length;
        // Each char takes two bytes, so an odd length cannot be split. A zero-length array gives
        // an empty value.
        if ((byteLen & 1) != 0) {
            throw new IllegalArgumentException("malformed BMPString encoding encountered");
        }
        char[] cs = new char[byteLen / 2];
        for (int i = 0; i != cs.length; i++) {
            // High byte comes first, and the char cast drops the sign extension: bytes 0x00,0x41
            // give 'A', and 0xFF,0xFE give 0xFFFE.
            cs[i] = (char)((encoded[2 * i] << 8) | (encoded[2 * i + 1] & 0xff));
        }
        this.value = cs;
    }

    public BmpStringValue(String string) {
        if (string == null) {
            throw new NullPointerException("'string' cannot be null");
        }
        this.value = string.toCharArray();
    }

    public BmpStringValue(char[] value) {
        this.value = value;
    }

    @Override
    public final String getString() {
        return new String(value);
    }

    @Override
    public final boolean asn1Equals(ASN1Primitive asn1Primitive) {
        if (!(asn1Primitive instanceof BmpStringValue)) {
            return false;
        }
        BmpStringValue that = (BmpStringValue) asn1Primitive;
        return Arrays.equals(value, that.value);
    }

    @Override
    public final int hashCode() {
        char[] data = value;
        if (data == null) {
            return 0;
        }
        int i = data.length;
        int hc = i + 1;
        // Folds chars from last to first. For {'A'}, hc starts at 2, then becomes 2*257 ^ 65 =
        // 579.
        while (--i >= 0) {
            hc = hc * 257 ^ data[i];
        }
        return hc;
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean withID) {
        return ASN1OutputStream.lengthOfEncoding(value.length * 2, withID);
    }

    @Override
    public final void encode(ASN1OutputStream out, boolean withID) {
        char[]  in  = value;
        int     len = in.length * 2;
        byte[]  out_buffer = new byte[8];

        out.writeIdentifier(30, withID);
        out.writeLength(len);

        // Whole groups of four chars go out as eight bytes each. For example, six chars give one
        // group, then two chars are left over.
        int quantumEnd = (in.length & ~3);
        int char_index = 0;
        while (char_index < quantumEnd)
        {
            char c0 = in[char_index];
            char c1 = in[char_index + 1];
            char c2 = in[char_index + 2];
            char c3 = in[char_index + 3];
            char_index += 4;

            out_buffer[0] = (byte)(c0 >> 8);
            out_buffer[1] = (byte) c0;
            out_buffer[2] = (byte)(c1 >> 8);
            out_buffer[3] = (byte) c1;
            out_buffer[4] = (byte)(c2 >> 8);
            out_buffer[5] = (byte) c2;
            out_buffer[6] = (byte)(c3 >> 8);
            out_buffer[7] = (byte) c3;

            out.write(out_buffer, 0, out_buffer.length);
        }
        // At most three chars remain, which is six bytes and fits the eight-byte buffer; only the
        // first out_index bytes are written.
        if (char_index < in.length)
        {
            int out_index = 0;
            do
            {
                char c = in[char_index++];
                out_buffer[out_index++] = (byte)(c >> 8);
                out_buffer[out_index++] = (byte) c;
            }
            while (char_index < in.length);

            out.write(out_buffer, 0, out_index);
        }
    }

    @Override
    public final String toString() {
        return getString();
    }
}
