/*
 * Adapts a java.nio FileChannel to the java8.nio FileChannel type by forwarding every call to the
 * wrapped channel, which it owns: closing the wrapper closes that channel. Calls that return a
 * channel return the wrapper itself, so chained calls keep going through it. Some overrides, such
 * as position() and size(), declare no IOException. They rethrow any IOException from the channel
 * through sneakyThrow instead of wrapping it, so callers see the original exception type.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;

public final class ChannelWrapper extends java8.nio.channels.FileChannel {
    /**
     * Every read, write, lock, map and transfer acts directly on this channel's position and file.
     * The wrapper keeps no state of its own.
     */
    public final FileChannel channel;

    public ChannelWrapper(FileChannel fileChannel) {
        this.channel = fileChannel;
    }

    /**
     * Moves the wrapped channel's position and returns the wrapper. It suits callers that cannot
     * declare IOException, which then escapes unchecked.
     */
    public final java8.nio.channels.FileChannel positionChecked(long newPosition) {
        try {
            this.channel.position(newPosition);
            return this;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Like truncate(long), but any IOException escapes undeclared instead of being checked.
     */
    public final java8.nio.channels.FileChannel truncateChecked(long size) {
        try {
            this.channel.truncate(size);
            return this;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void force(boolean metaData) throws IOException {
        this.channel.force(metaData);
    }

    /**
     * Closing the wrapper closes the wrapped channel, so the underlying file handle is released
     * with it.
     */
    @Override
    public final void implCloseChannel() throws IOException {
        this.channel.close();
    }

    @Override
    public final FileLock lock(long position, long size, boolean shared) throws IOException {
        return this.channel.lock(position, size, shared);
    }

    @Override
    public final MappedByteBuffer map(FileChannel.MapMode mapMode, long position, long size) throws IOException {
        return this.channel.map(mapMode, position, size);
    }

    /**
     * No IOException can be declared here, so one thrown by the wrapped channel escapes unchecked
     * with its original type.
     */
    @Override
    public final long position() {
        try {
            return this.channel.position();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final int read(ByteBuffer byteBuffer) throws IOException {
        return this.channel.read(byteBuffer);
    }

    @Override
    public final long size() {
        try {
            return this.channel.size();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final long transferFrom(ReadableByteChannel readableByteChannel, long position, long count) throws IOException {
        return this.channel.transferFrom(readableByteChannel, position, count);
    }

    @Override
    public final long transferTo(long position, long count, WritableByteChannel writableByteChannel) throws IOException {
        return this.channel.transferTo(position, count, writableByteChannel);
    }

    /**
     * truncateSeekable and positionSeekable act like truncate and position but return the wrapper
     * typed as a SeekableChannel.
     */
    @Override
    public final SeekableChannel truncateSeekable(long size) {
        try {
            this.channel.truncate(size);
            return this;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final FileLock tryLock(long position, long size, boolean shared) throws IOException {
        return this.channel.tryLock(position, size, shared);
    }

    @Override
    public final int write(ByteBuffer byteBuffer) throws IOException {
        return this.channel.write(byteBuffer);
    }

    /**
     * Returns this wrapper, not the wrapped channel, so later calls in a chain still pass through
     * it.
     */
    @Override
    public final FileChannel truncate(long size) throws IOException {
        this.channel.truncate(size);
        return this;
    }

    @Override
    public final SeekableChannel positionSeekable(long newPosition) {
        try {
            this.channel.position(newPosition);
            return this;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final long read(ByteBuffer[] byteBuffers, int offset, int length) throws IOException {
        return this.channel.read(byteBuffers, offset, length);
    }

    @Override
    public final long write(ByteBuffer[] byteBuffers, int offset, int length) throws IOException {
        return this.channel.write(byteBuffers, offset, length);
    }

    @Override
    public final FileChannel position(long newPosition) throws IOException {
        this.channel.position(newPosition);
        return this;
    }

    @Override
    public final int read(ByteBuffer byteBuffer, long position) throws IOException {
        return this.channel.read(byteBuffer, position);
    }

    @Override
    public final int write(ByteBuffer byteBuffer, long position) throws IOException {
        return this.channel.write(byteBuffer, position);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
