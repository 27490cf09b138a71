package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.CharsetDecoder;

import org.apache.mina.core.buffer.IoBuffer;

public final class ChunkedDecoder
{
    public final LineDecoder owner;
    public int bufferedCount;
    /**
     * A value of 0 means chunks are still copied into the buffer. Once it is nonzero, later chunks
     * are only counted.
     */
    public int overflowPosition;
    public final CharsetDecoder decoder;
    public final IoBuffer buffer;

    public ChunkedDecoder(LineDecoder owner, int capacity)
    {
        this.owner = owner;
        bufferedCount = 0;
        overflowPosition = 0;
        decoder = owner.charset.newDecoder();
        IoBuffer chunkBuffer = IoBuffer.allocate(capacity);
        chunkBuffer.setAutoExpand(true);
        buffer = chunkBuffer;
    }

    public final void feed(IoBuffer chunk)
    {
        int size;
        int position = overflowPosition;
        if (position == 0)
        {
            IoBuffer target = buffer;
            size = chunk.remaining();
            // The chunk fits only if position plus size stays within the line limit, written as a
            // subtraction. With a limit of 100 and position 70, a 30-byte chunk fits and a 31-byte chunk
            // overflows.
            if (target.buf().position() <= owner.maxLineLength - size)
            {
                ByteBuffer source = chunk.buf();
                size = source.remaining();
                if (target.isAutoExpand())
                {
                    target.expand(target.buf().position(), size);
                }
                
                target.buf().put(source);
            }
            else
            {
                // On overflow, the bytes buffered so far are recorded and this chunk is counted
                // rather than stored.
                overflowPosition = target.buf().position();
                target.clear();
                spill(chunk);
            }
        }
        else
        {
            spill(chunk);
        }
    }

    // Adds the chunk's size to the overflow count, saturating at Integer.MAX_VALUE
    public final void spill(IoBuffer chunk)
    {
        int size = chunk.remaining();
        int headroom = Integer.MAX_VALUE - size;
        int position = overflowPosition;
        // Example: with position 2,147,483,000 and size 1,000, headroom is 2,147,482,647. That is
        // below position, so the count clamps instead of wrapping negative.
        if (headroom < position)
        {
            overflowPosition = Integer.MAX_VALUE;
        }
        else
        {
            overflowPosition = chunk.remaining() + position;
        }
        int limit = chunk.buf().limit();
        chunk.position(limit);
    }
}
