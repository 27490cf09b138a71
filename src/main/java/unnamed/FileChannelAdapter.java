/*
 * A SeekableChannel over an OpenFile. Every read, write and seek goes through cachedPosition under
 * positionLock, so an offset change and its I/O happen as one step. The size is always asked of
 * the server, never cached. SMB runtime failures are wrapped in IOException, which most methods
 * throw undeclared. Once closed, every method except isOpen and close throws
 * ClosedChannelException.
 */
package unnamed;

import com.hierynomus.msfscc.fileinformation.FileStandardInformation;
import com.hierynomus.smbj.common.SMBRuntimeException;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;

/**
 * A seekable byte channel over an open SMB file. It keeps its own position; in append mode every
 * write goes to the current end of the file. Closing the channel closes the file when closeFile is set. A failure of
 * the SMB client (a lost connection, a refused request) comes out as an IOException, as a channel's does.
 */
public final class FileChannelAdapter implements SeekableChannel {
    public final OpenFile file;
    public final boolean appendMode;
    public final boolean closeFile;
    /**
     * Guards cachedPosition so that concurrent reads, writes and seeks each see and update it
     * whole.
     */
    public final Object positionLock = new Object();
    /**
     * The offset of the next read or write. It may exceed the file size, since position(long)
     * accepts any non-negative value.
     */
    public long cachedPosition;
    /**
     * volatile so that a close on one thread is seen by ensureOpen on another without locking.
     */
    private volatile boolean open = true;

    public FileChannelAdapter(OpenFile file, boolean appendMode, boolean closeFile) {
        this.file = file;
        this.appendMode = appendMode;
        this.closeFile = closeFile;
    }

    /**
     * ClosedChannelException is checked, so sneakyThrow raises it from a method that declares
     * nothing.
     */
    public void ensureOpen() {
        if (!open) {
            throw sneakyThrow(new ClosedChannelException());
        }
    }

    /** The end-of-file position that the server reports. */
    public long fetchSize() {
        try {
            // Each call is a server round trip, so size and append writes see changes made by
            // other clients.
            FileStandardInformation info = (FileStandardInformation) file.getInfo(FileStandardInformation.class);
            return info.getEndOfFile();
        } catch (SMBRuntimeException e) {
            throw sneakyThrow(new IOException(e));
        }
    }

    @Override
    public int read(ByteBuffer buffer) {
        ensureOpen();
        synchronized (positionLock) {
            int count;
            try {
                // The SMB read starts at the kept offset, and its result is narrowed to int, the
                // range a ByteBuffer's length fits in.
                count = (int) file.file.read(buffer, cachedPosition);
            } catch (SMBRuntimeException e) {
                throw sneakyThrow(new IOException(e));
            }
            // A zero or negative count, as at end of file, leaves the position unchanged.
            if (count > 0) {
                cachedPosition += count;
            }
            return count;
        }
    }

    @Override
    public int write(ByteBuffer buffer) throws IOException {
        ensureOpen();
        synchronized (positionLock) {
            if (appendMode) {
                // The end is fetched inside the lock just before writing, so each append lands at
                // the current end. For example, a 100-byte file and a 10-byte buffer write at 100
                // and leave the position at 110.
                cachedPosition = fetchSize();
            }
            int count;
            try {
                count = (int) file.file.write(buffer, cachedPosition);
            } catch (SMBRuntimeException e) {
                // Here the IOException is thrown normally, as write declares it.
                throw new IOException(e);
            }
            cachedPosition += count;
            return count;
        }
    }

    @Override
    public long position() {
        ensureOpen();
        synchronized (positionLock) {
            // In append mode the reported position is the current end, not the last value set by a
            // seek.
            if (appendMode) {
                cachedPosition = fetchSize();
            }
            return cachedPosition;
        }
    }

    @Override
    public SeekableChannel position(long newPosition) {
        ensureOpen();
        // The argument is checked before the lock is taken, so a bad value never waits on another
        // thread.
        if (newPosition < 0) {
            throw new IllegalArgumentException("Negative position: " + newPosition);
        }
        synchronized (positionLock) {
            // Seeking past the end is allowed; the next write then goes to that offset.
            cachedPosition = newPosition;
        }
        return this;
    }

    @Override
    public long size() {
        ensureOpen();
        return fetchSize();
    }

    @Override
    public SeekableChannel truncate(long size) {
        ensureOpen();
        if (size < 0) {
            throw new IllegalArgumentException("Negative size: " + size);
        }
        synchronized (positionLock) {
            // Only shrinks the file: a size at or above the current end leaves it untouched.
            if (size < fetchSize()) {
                try {
                    file.file.setLength(size);
                } catch (SMBRuntimeException e) {
                    throw sneakyThrow(new IOException(e));
                }
            }
            // The position is clamped even when the file was not shortened. For example, position
            // 500 and truncate(200) on a 100-byte file leave the file at 100 bytes and the
            // position at 200.
            if (cachedPosition > size) {
                cachedPosition = size;
            }
        }
        return this;
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    @Override
    public void close() {
        // A repeated close does nothing. When closeFile is false, closing the file stays the
        // caller's job.
        if (open) {
            open = false;
            if (closeFile) {
                file.close();
            }
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
