// Stands in for okio.BufferedSink with the writes that RealBufferedSink gives.
package unnamed;

import java.nio.channels.WritableByteChannel;
import okio.ByteString;

public interface BufferedSink extends Sink, WritableByteChannel {
    /**
     * Has no offset, unlike okio's write(source, offset, byteCount).
     */
    BufferedSink write(int byteCount, byte[] source);

    BufferedSink write(byte[] source);

    BufferedSink write(ByteString byteString);

    BufferedSink writeUtf8(String string);

    BufferedSink writeByte(int value);

    BufferedSink writeShort(int value);

    BufferedSink writeInt(int value);

    BufferedSink writeLong(long value);

    long writeAll(Source source);
}
