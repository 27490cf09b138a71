/*
 * Implements a seekable byte channel on top of a ChannelBuffer, leaving storage access to
 * subclasses through sizeInternal, writeAt, truncateInternal and closeImpl. Read, write, position,
 * truncate, size and flush first call checkOpen, which reads the open flag under closeLock, and
 * only then take lock for their work. The two monitors are nested only in close, where closeLock
 * is taken before lock. The logical position is kept here: seeks that land inside the buffered
 * window just move the buffer cursor, and other seeks empty the buffer and re-base it at the new
 * file offset.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.NonReadableChannelException;
import java.util.concurrent.Future;

import java8.nio.channels.SeekableByteChannel;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public abstract class BufferedChannel implements SyncChannel, SeekableByteChannel {
     /**
      * Buffered window shared by reads and writes; close hands it to ChannelCloser, and
      * position(long) moves its ByteBuffer cursor directly.
      */
     public final ChannelBuffer buffer;

     /**
      * Guards only the open flag, so checkOpen and isOpen never wait on a long read or write
      * holding lock.
      */
     public final Object closeLock;

     public final boolean append;

     public final boolean readable;

     public final boolean writable;

     public final boolean syncWrites;

     /**
      * Written only under closeLock, and once false it is never set back to true.
      */
     public boolean open;

     /**
      * Guards position and the buffer for every data operation.
      */
     public final Object lock;

     /**
      * Logical channel position; read and write advance it, truncate clamps it, and in append mode
      * it is refreshed from the size.
      */
     public long position;

    public BufferedChannel(int bufferSize, int flags, boolean append, boolean sync) {
        // Flag bits: 2 makes the channel readable, a set 4 bit makes it non-writable, 8 forces a
        // 1048576-byte buffer, and 16 makes syncWrites follow readable instead of the sync
        // argument.
        boolean readable = (flags & 2) != 0;
        boolean writable = (flags & 4) == 0;
        if ((flags & 8) != 0) {
            bufferSize = 1048576;
        }
        boolean syncWrites = readable;
        if ((flags & 16) == 0) {
            syncWrites = sync;
        }
        this.append = append;
        this.readable = readable;
        this.writable = writable;
        this.syncWrites = syncWrites;
        // The requested size is passed to DrawableUtils.clamp with the bounds 65536 and 1048576
        // before the buffer is built.
        this.buffer = new ChannelBuffer(this, DrawableUtils.clamp(bufferSize, 65536, 1048576));
        this.lock = new Object();
        this.open = true;
        this.closeLock = new Object();
    }

    /**
     * Writes at the current end; write() calls this in append mode while holding lock.
     */
    public void appendBuffer(ByteBuffer buffer) throws IOException {
        writeAt(sizeInternal(), buffer);
    }

    public ByteBuffer createBuffer(int size, long position) {
        throw new UnsupportedChannelException();
    }

    /**
     * Hook run under lock by flush; the force argument is not passed to it.
     */
    public void doFlush() throws IOException {
    }

    @Override
    public final void flush(boolean force) throws IOException {
        checkOpen();
        synchronized (this.lock) {
            doFlush();
        }
    }

    @Override
    public final void close() {
        synchronized (this.closeLock) {
            // A second close sees open already false and does nothing, so closing is idempotent.
            if (this.open) {
                this.open = false;
                synchronized (this.lock) {
                    // The buffer is closed before closeImpl, so buffered data is handled while the
                    // subclass still has its storage.
                    ChannelCloser.close(this.buffer);
                    closeImpl();
                }
            }
        }
    }

    public abstract void closeImpl();

    public final void checkOpen() {
        try {
            synchronized (this.closeLock) {
                if (!this.open) {
                    throw new ClosedChannelException();
                }
            }
        } catch (Throwable thrown) {
            // ClosedChannelException is checked, so it is rethrown through sneakyThrow and reaches
            // callers unchanged even though checkOpen declares nothing.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean isOpen() {
        boolean isOpen;
        synchronized (this.closeLock) {
            isOpen = this.open;
        }
        return isOpen;
    }

    @Override
    public final long position() {
        checkOpen();
        synchronized (this.lock) {
            // In append mode every write lands at the end, so the reported position is always the
            // current size.
            if (this.append) {
                this.position = sizeInternal();
            }
            return this.position;
        }
    }

    @Override
    public final SeekableByteChannel position(long newPosition) {
        checkOpen();
        // Seeks are ignored in append mode and leave position unchanged.
        if (this.append) {
            return this;
        }
        synchronized (this.lock) {
            ChannelBuffer channelBuffer = this.buffer;
            long current = this.position;
            ByteBuffer data = channelBuffer.byteBuffer;
            if (newPosition != current) {
                // Move inside the buffered data when possible, otherwise drop the buffer
                long offset = newPosition - current + data.position();
                // Example: position 100, buffer cursor 10, limit 50; seeking to 120 gives offset
                // 30, which is inside the buffer, while seeking to 200 gives 110, so the buffer is
                // flushed, emptied and re-based at 200.
                if (0L <= offset && offset <= data.limit()) {
                    ((Buffer) data).position((int) offset);
                } else {
                    channelBuffer.flush();
                    ((Buffer) data).limit(0);
                    channelBuffer.filePosition = newPosition;
                }
            }
            this.position = newPosition;
        }
        return this;
    }

    @Override
    public final int read(ByteBuffer byteBuffer) {
        // getClass() throws NullPointerException for a null buffer before any state is checked.
        byteBuffer.getClass();
        checkOpen();
        if (!this.readable) {
            throw new NonReadableChannelException();
        }
        if (byteBuffer.remaining() == 0) {
            return 0;
        }
        int read;
        synchronized (this.lock) {
            read = this.buffer.read(byteBuffer);
            // End of stream (-1) leaves position unchanged.
            if (read != -1) {
                this.position += read;
            }
        }
        return read;
    }

    public Future readAsync(int length, long offset) throws IOException {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getIO();
        CoroutineStart start = CoroutineStart.DEFAULT;
        // Reads length bytes at the given offset through ReadTask on GlobalScope, and the
        // resulting Deferred is wrapped as a Future; position is neither used nor changed.
        ReadTask task = new ReadTask(this, offset, length, null, 1);
        Deferred job = CoroutineLauncher.launch(GlobalScope.INSTANCE, start, task, 2);
        return new DeferredFuture(job);
    }

    @Override
    public final SeekableByteChannel truncate(long newSize) {
        checkOpen();
        boolean valid = true;
        if (newSize < 0) {
            valid = false;
        }
        if (!valid) {
            Checks.require("Failed requirement.");
            return null;
        }
        synchronized (this.lock) {
            // Only shrinking does anything. Example: size 1000, position 800, truncate(500) gives
            // position 500, while truncate(2000) changes nothing.
            if (newSize < sizeInternal()) {
                truncateInternal(newSize);
                long current = this.position;
                if (current > newSize) {
                    current = newSize;
                }
                this.position = current;
            }
        }
        return this;
    }

    @Override
    public final int write(ByteBuffer byteBuffer) throws IOException {
        byteBuffer.getClass();
        checkOpen();
        // Captured before writing so that the bytes consumed can be computed as the difference
        // afterwards.
        int remaining = byteBuffer.remaining();
        if (remaining == 0) {
            return 0;
        }
        synchronized (this.lock) {
            if (this.append) {
                appendBuffer(byteBuffer);
                this.position = sizeInternal();
            } else {
                writeAt(this.position, byteBuffer);
                // Example: remaining 100 and writeAt leaves 20 unconsumed, so position advances by
                // 80.
                this.position += remaining - byteBuffer.remaining();
            }
        }
        return remaining;
    }

    public abstract long sizeInternal();

    @Override
    public final long size() {
        checkOpen();
        return sizeInternal();
    }

    public abstract void truncateInternal(long newSize);

    public abstract void writeAt(long position, ByteBuffer byteBuffer) throws IOException;

    /**
     * The cast to T is erased, so any Throwable escapes unchecked; it never returns normally,
     * which lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
