/*
 * A Callable that seeks a channel and fills the start of a byte array, so the blocking read can
 * run on an executor; its result is a boxed Integer count.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.concurrent.Callable;
import java8.nio.channels.SeekableByteChannel;

/**
 * Reads up to length bytes of a channel from a position into a buffer, and gives the count read (-1 at
 * the end of the channel).
 */
public final class ChunkReadTask implements Callable {
    public final SeekableByteChannel channel;
    public final long position;
    public final byte[] buffer;
    public final int length;
    public final int kind;

    public ChunkReadTask(SeekableByteChannel channel, long position, byte[] buffer, int length, int kind) {
        this.channel = channel;
        this.position = position;
        this.buffer = buffer;
        this.length = length;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        channel.position(position);
        // The wrap limits the read to the first length bytes; a length larger than the array
        // throws IndexOutOfBoundsException.
        ByteBuffer target = ByteBuffer.wrap(buffer, 0, length);
        int total = 0;
        // The loop is needed because one read may return fewer bytes than asked. With length 100,
        // reads of 60 then 40 give 100. If the end comes after 60 the result is 60, and if it
        // comes before any byte the result is -1.
        while (target.hasRemaining()) {
            int count = channel.read(target);
            if (count < 0) {
                return Integer.valueOf(total == 0 ? -1 : total);
            }
            total += count;
        }
        return Integer.valueOf(total);
    }
}
