// Stands in for Guava's BaseEncoding.StandardBaseEncoding: encodes bytes in chunks of an alphabet and decodes them back.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class BaseCodec {
    public final EncodingAlphabet alphabet;
    public final Character paddingChar;

    public BaseCodec(EncodingAlphabet alphabet, Character paddingChar) {
        this.alphabet = alphabet;
        this.paddingChar = paddingChar;
    }

    public final String encode(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        try {
            encodeChunk(sb, bytes, bytes.length);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return sb.toString();
    }

    public void encodeChunk(StringBuilder sb, byte[] bytes, int len) throws IOException {
        for (int i = 0; i < len; i += alphabet.bytesPerChunk) {
            encodePartial(sb, bytes, i, Math.min(alphabet.bytesPerChunk, len - i));
        }
    }

    /** Encodes len (at most one chunk of) bytes from off, padding the chunk when there is a padding char. */
    public final void encodePartial(StringBuilder sb, byte[] bytes, int off, int len) {
        // Guava checks that off and len lie inside bytes and that len is at most bytesPerChunk
        // before encoding; this stub skips both checks.
        long bitBuffer = 0;
        for (int i = 0; i < len; i++) {
            bitBuffer |= bytes[off + i] & 0xFF;
            bitBuffer <<= 8;
        }
        int bitOffset = (len + 1) * 8 - alphabet.bitsPerChar;
        int bitsProcessed = 0;
        while (bitsProcessed < len * 8) {
            sb.append(alphabet.chars[(int) (bitBuffer >>> (bitOffset - bitsProcessed)) & alphabet.mask]);
            bitsProcessed += alphabet.bitsPerChar;
        }
        if (paddingChar != null) {
            while (bitsProcessed < alphabet.bytesPerChunk * 8) {
                sb.append(paddingChar.charValue());
                bitsProcessed += alphabet.bitsPerChar;
            }
        }
    }

    public final byte[] decode(CharSequence input) {
        int length = input.length();
        if (paddingChar != null) {
            while (length > 0 && input.charAt(length - 1) == paddingChar) {
                length--;
            }
        }
        if (!alphabet.isValidPaddingStartPosition(length)) {
            throw new IllegalArgumentException("Invalid input length " + length);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < length; i += alphabet.charsPerChunk) {
            long chunk = 0;
            int charsProcessed = 0;
            for (int j = 0; j < alphabet.charsPerChunk; j++) {
                chunk <<= alphabet.bitsPerChar;
                if (i + j < length) {
                    chunk |= alphabet.decode(input.charAt(i + charsProcessed++));
                }
            }
            int minOffset = alphabet.bytesPerChunk * 8 - charsProcessed * alphabet.bitsPerChar;
            for (int offset = (alphabet.bytesPerChunk - 1) * 8; offset >= minOffset; offset -= 8) {
                out.write((int) (chunk >>> offset) & 0xFF);
            }
        }
        return out.toByteArray();
    }
}
