// Stands in for okio.Buffer as the renamed sink calls it: the bytes are kept in an okio.Buffer and size mirrors its size.
package unnamed;

import java.nio.ByteBuffer;
import okio.ByteString;

public final class Buffer {
    public final okio.Buffer data = new okio.Buffer();
    /**
     * Only this class's own writes update it, so bytes added or removed straight through data
     * leave it stale, unlike okio, where size always matches the content.
     */
    public long size;

    private void sync() {
        size = data.size();
    }

    public void write(byte[] source, int offset, int byteCount) {
        data.write(source, offset, byteCount);
        sync();
    }

    public void writeUtf8(String string) {
        data.writeUtf8(string);
        sync();
    }

    /** Moves byteCount bytes from source to the end of this buffer. */
    public void write(Buffer source, long byteCount) {
        data.write(source.data, byteCount);
        source.sync();
        sync();
    }

    public void write(ByteString byteString) {
        data.write(byteString);
        sync();
    }

    public int write(ByteBuffer source) {
        int written;
        try {
            written = data.write(source);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        sync();
        return written;
    }

    public void writeDecimalLong(long value) {
        data.writeDecimalLong(value);
        sync();
    }

    public void writeLong(long value) {
        data.writeLong(value);
        sync();
    }

    public void writeInt(int value) {
        data.writeInt(value);
        sync();
    }

    public void writeShort(int value) {
        data.writeShort(value);
        sync();
    }

    public void writeByte(int value) {
        data.writeByte(value);
        sync();
    }

    /** Bytes in full segments (8192 bytes each), which a buffered sink may pass on at once. */
    public long completeSegmentByteCount() {
        return data.completeSegmentByteCount();
    }
}
