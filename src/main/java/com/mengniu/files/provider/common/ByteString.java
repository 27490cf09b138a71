/*
 * Wraps a private byte array that no caller can reach, and gives it value semantics. Equality,
 * hash and ordering work on the raw bytes; only toString and fromString go through UTF-8.
 */
package com.mengniu.files.provider.common;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * An immutable string of bytes, as Linux file names are.
 */
public final class ByteString implements Comparable<ByteString> {
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    private final byte[] bytes;

    public ByteString(byte[] bytes) {
        // The array is cloned here and again in toByteArray, so the bytes can't change after
        // construction.
        this.bytes = bytes.clone();
    }

    public static ByteString fromString(String string) {
        return new ByteString(string.getBytes(StandardCharsets.UTF_8));
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    public int getLength() {
        return bytes.length;
    }

    public boolean isNotEmpty() {
        return bytes.length != 0;
    }

    /** The index of the last such byte, or -1. */
    public int lastIndexOf(byte b) {
        for (int i = bytes.length - 1; i >= 0; i--) {
            if (bytes[i] == b) {
                return i;
            }
        }
        return -1;
    }

    public ByteString substring(int start, int end) {
        return new ByteString(Arrays.copyOfRange(bytes, start, end));
    }

    /** This string without its last count bytes. */
    public ByteString dropLast(int count) {
        // A count larger than the length gives an empty string rather than a negative range; e.g.
        // length 3 with dropLast(5) gives substring(0, 0).
        return substring(0, Math.max(bytes.length - count, 0));
    }

    @Override
    public int compareTo(ByteString other) {
        // Bytes compare as unsigned 0 to 255, so bytes above 0x7F sort after ASCII, and a proper
        // prefix sorts first.
        return Arrays.compareUnsigned(bytes, other.bytes);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteString && Arrays.equals(bytes, ((ByteString) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        // Bytes that are not valid UTF-8 decode to replacement characters, so
        // fromString(toString()) may differ from this string.
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
