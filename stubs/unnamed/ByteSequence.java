// Stands in for okio.ByteString as coil-svg keeps its markers.
package unnamed;

import java.nio.charset.StandardCharsets;

public final class ByteSequence {
    public final byte[] data;

    public static final ByteSequence EMPTY = new ByteSequence(new byte[0]);

    /** The text these bytes decode to as UTF-8, once known. */
    public String utf8;

    public ByteSequence(byte[] data) {
        this.data = data;
    }

    public static ByteSequence encodeUtf8(String text) {
        return new ByteSequence(text.getBytes(StandardCharsets.UTF_8));
    }

    public int size() {
        return data.length;
    }

    public byte getByte(int index) {
        return data[index];
    }

    /** The bytes from beginIndex up to endIndex. */
    public ByteSequence substring(int beginIndex, int endIndex) {
        return new ByteSequence(java.util.Arrays.copyOfRange(data, beginIndex, endIndex));
    }

    public String string(java.nio.charset.Charset charset) {
        return new String(data, charset);
    }
}
