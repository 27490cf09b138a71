/*
 * Serves reads from blocks fetched asynchronously from the channel. Once the current block is used
 * up, it fetches the next one at filePosition plus the block's length. flush discards the
 * look-ahead and moves filePosition to the point read so far, while close only drops the buffer.
 */
package unnamed;

import java.io.Closeable;
import java.nio.ByteBuffer;

/**
 * The read buffer of a BufferedChannel. byteBuffer holds the bytes read at filePosition; its
 * position is the channel's position and its limit the end of the bytes read.
 */
public final class ChannelBuffer implements Closeable {
    public final BufferedChannel channel;
    public final int size;
    public ByteBuffer byteBuffer;
    public long filePosition;

    public ChannelBuffer(BufferedChannel channel, int size) {
        this.channel = channel;
        this.size = size;
        // An empty buffer with limit 0 makes the first read fetch a block at position 0.
        this.byteBuffer = ByteBuffer.allocate(0);
    }

    /** Copies buffered bytes into destination, reading the next block when the buffer is used up; -1 at the end. */
    public int read(ByteBuffer destination) {
        if (!byteBuffer.hasRemaining()) {
            // Example: an 8192-byte block read at 0 is used up, so the next fetch starts at 8192.
            long next = filePosition + byteBuffer.limit();
            ByteBuffer block;
            try {
                // get blocks until the block arrives; an ExecutionException is unwrapped, so the
                // caller sees the channel's own error.
                block = (ByteBuffer) channel.readAsync(size, next).get();
            } catch (Throwable e) {
                Throwable cause = e instanceof java.util.concurrent.ExecutionException ? e.getCause() : e;
                throw ChannelBuffer.<RuntimeException>sneakyThrow(cause);
            }
            filePosition = next;
            byteBuffer = block;
            // An empty block means the end of the channel.
            if (!block.hasRemaining()) {
                return -1;
            }
        }
        int count = Math.min(destination.remaining(), byteBuffer.remaining());
        // A duplicate limited to count bytes copies exactly those bytes, without touching
        // byteBuffer's limit.
        ByteBuffer slice = byteBuffer.duplicate();
        slice.limit(slice.position() + count);
        destination.put(slice);
        // Moves past the copied bytes, since the duplicate's position does not carry back to
        // byteBuffer.
        byteBuffer.position(byteBuffer.position() + count);
        return count;
    }

    /** Drops the bytes read ahead: the next read starts where the channel is. */
    public void flush() {
        // Adds the bytes read so far: with 100 of 8192 read at filePosition 0, the next read
        // fetches from 100.
        filePosition += byteBuffer.position();
        byteBuffer = ByteBuffer.allocate(0);
    }

    @Override
    public void close() {
        byteBuffer = ByteBuffer.allocate(0);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
