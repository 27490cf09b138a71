// Stands in for Guava's BaseEncoding.Alphabet: the characters of a base-2^n encoding and their chunk sizes.
package unnamed;

import java.util.Arrays;

public final class EncodingAlphabet {
    public final String name;
    public final char[] chars;
    public final int mask;
    public final int bitsPerChar;
    public final int charsPerChunk;
    public final int bytesPerChunk;
    private final byte[] decodabet = new byte[128];
    private final boolean[] validPadding;

    public EncodingAlphabet(String name, char[] chars) {
        this.name = name;
        this.chars = chars;
        // Guava rejects a length that is not a power of two; this rounds down.
        this.bitsPerChar = 31 - Integer.numberOfLeadingZeros(chars.length);
        int gcd = Math.min(8, Integer.lowestOneBit(bitsPerChar));
        this.charsPerChunk = 8 / gcd;
        this.bytesPerChunk = bitsPerChar / gcd;
        this.mask = chars.length - 1;
        Arrays.fill(decodabet, (byte) -1);
        for (int i = 0; i < chars.length; i++) {
            decodabet[chars[i]] = (byte) i;
        }
        validPadding = new boolean[charsPerChunk];
        for (int i = 0; i < bytesPerChunk; i++) {
            validPadding[(i * 8 + bitsPerChar - 1) / bitsPerChar] = true;
        }
    }

    public boolean isValidPaddingStartPosition(int index) {
        return validPadding[index % charsPerChunk];
    }

    public int decode(char ch) {
        // Guava throws DecodingException, an IOException, instead.
        if (ch >= 128 || decodabet[ch] == -1) {
            throw new IllegalArgumentException("Unrecognized character: " + ch);
        }
        return decodabet[ch];
    }

    @Override
    public String toString() {
        return name;
    }
}
