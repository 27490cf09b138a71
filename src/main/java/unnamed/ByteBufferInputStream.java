/*
 * Adapts a ByteBuffer to InputStream; buffer starts null and must be set before the first read.
 */
package unnamed;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * The bytes of a ByteBuffer as an InputStream; reading advances the buffer.
 */
public final class ByteBufferInputStream extends InputStream {
    public ByteBuffer buffer;

    @Override
    public int read() {
        if (!buffer.hasRemaining()) {
            return -1;
        }
        // Masks to 0..255, so a byte such as -1 is not mistaken for the end of the stream.
        return buffer.get() & 0xff;
    }

    @Override
    public int read(byte[] bytes, int offset, int length) {
        // InputStream requires 0 for a zero-length read even at the end, so this check comes
        // before the end test.
        if (length == 0) {
            return 0;
        }
        int count = Math.min(length, buffer.remaining());
        if (count == 0) {
            return -1;
        }
        buffer.get(bytes, offset, count);
        return count;
    }

    @Override
    public int available() {
        return buffer.remaining();
    }
}
