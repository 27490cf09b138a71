/*
 * Base64-style encoder over a caller-supplied 64-character alphabet, padding with '='. Full 3-byte
 * groups are encoded here, and any 1- or 2-byte tail goes to encodePartial.
 */
package unnamed;

import java.io.IOException;

public final class Base64Encoder extends BaseCodec {
    public Base64Encoder(String name, String coDeString) {
        super(newAlphabet(name, coDeString), '=');
    }

    private static EncodingAlphabet newAlphabet(String name, String coDeString) {
        EncodingAlphabet alphabet = new EncodingAlphabet(name, coDeString.toCharArray());
        // Each 6-bit index needs its own character, so exactly 64 are required.
        ChannelCloser.checkArgument(alphabet.chars.length == 64);
        return alphabet;
    }

    @Override
    public final void encodeChunk(StringBuilder sb, byte[] bytes, int len) throws IOException {
        int offset = 0;
        ChannelCloser.checkPositionIndexes(0, len, bytes.length);
        for (int remaining = len; remaining >= 3; remaining -= 3) {
            // Three bytes form a 24-bit value split into four 6-bit indices. Bytes 1, 2, 3 give
            // 0x010203, whose indices are 0, 16, 8 and 3.
            int chunk = ((bytes[offset] & 255) << 16) | ((bytes[offset + 1] & 255) << 8) | (bytes[offset + 2] & 255);
            offset += 3;
            EncodingAlphabet alphabet = this.alphabet;
            char[] chars = alphabet.chars;
            char[] chars2 = alphabet.chars;
            sb.append(chars[chunk >>> 18]);
            sb.append(chars2[(chunk >>> 12) & 63]);
            sb.append(chars2[(chunk >>> 6) & 63]);
            sb.append(chars2[chunk & 63]);
        }
        if (offset < len) {
            encodePartial(sb, bytes, offset, len - offset);
        }
    }
}
