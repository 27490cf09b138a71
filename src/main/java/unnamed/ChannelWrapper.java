package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;

/**
 * FileChannel that forwards every call to the wrapped channel. Wherever a channel is returned it
 * returns itself, so callers keep the wrapper. The overrides that declare no IOException
 * (position(), size() and the checked and seekable variants) rethrow the channel's exceptions
 * unchecked.
 */
public final class ChannelWrapper extends AbstractFileChannel {
    public final FileChannel channel;

    public ChannelWrapper(FileChannel fileChannel) {
        this.channel = fileChannel;
    }

    /**
     * Same as position(long), but declares no IOException, so a failure is rethrown unchecked.
     */
    public final AbstractFileChannel positionChecked(long j) {
        try {
            this.channel.position(j);
            return this;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Same as truncate(long), with any failure rethrown unchecked.
     */
    public final AbstractFileChannel truncateChecked(long j) {
        try {
            this.channel.truncate(j);
            return this;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void force(boolean z) throws IOException {
        this.channel.force(z);
    }

    @Override
    public final void implCloseChannel() throws IOException {
        this.channel.close();
    }

    @Override
    public final FileLock lock(long j, long j2, boolean z) throws IOException {
        return this.channel.lock(j, j2, z);
    }

    @Override
    public final MappedByteBuffer map(FileChannel.MapMode mapMode, long j, long j2) throws IOException {
        return this.channel.map(mapMode, j, j2);
    }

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
    public final long transferFrom(ReadableByteChannel readableByteChannel, long j, long j2) throws IOException {
        return this.channel.transferFrom(readableByteChannel, j, j2);
    }

    @Override
    public final long transferTo(long j, long j2, WritableByteChannel writableByteChannel) throws IOException {
        return this.channel.transferTo(j, j2, writableByteChannel);
    }

    @Override
    public final SeekableChannel truncateSeekable(long j) {
        try {
            this.channel.truncate(j);
            return this;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final FileLock tryLock(long j, long j2, boolean z) throws IOException {
        return this.channel.tryLock(j, j2, z);
    }

    @Override
    public final int write(ByteBuffer byteBuffer) throws IOException {
        return this.channel.write(byteBuffer);
    }

    @Override
    public final FileChannel truncate(long j) throws IOException {
        this.channel.truncate(j);
        return this;
    }

    @Override
    public final SeekableChannel positionSeekable(long j) {
        try {
            this.channel.position(j);
            return this;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final long read(ByteBuffer[] byteBuffers, int i, int i2) throws IOException {
        return this.channel.read(byteBuffers, i, i2);
    }

    @Override
    public final long write(ByteBuffer[] byteBuffers, int i, int i2) throws IOException {
        return this.channel.write(byteBuffers, i, i2);
    }

    @Override
    public final FileChannel position(long j) throws IOException {
        this.channel.position(j);
        return this;
    }

    @Override
    public final int read(ByteBuffer byteBuffer, long j) throws IOException {
        return this.channel.read(byteBuffer, j);
    }

    @Override
    public final int write(ByteBuffer byteBuffer, long j) throws IOException {
        return this.channel.write(byteBuffer, j);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
