/*
 * Wraps a seekable channel on an SMB path and keeps it usable across connection failures. When an
 * operation throws IOException, reopenAfterFailure closes the old channel, invalidates the session
 * for the path's authority, opens a new channel with the same path and options, and seeks it to
 * the tracked position; the operation is then retried once. A ReentrantLock guards the delegate
 * and the wrapper's own position, and an AtomicBoolean lets close take effect once. The session
 * acquired in the constructor is released in close.
 */
package unnamed;

import com.mengniu.files.provider.smb.SmbPath;
import com.mengniu.files.provider.smb.client.Authority;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java8.nio.channels.SeekableByteChannel;

public final class ReconnectingSmbChannel implements SeekableByteChannel, SyncChannel {
    public final ContentUri path;
    public final Set options;
    /**
     * Guards delegate and position, and every caller of reopenAfterFailure holds it. Because it is
     * reentrant, read can take it again while already holding it.
     */
    public final ReentrantLock lock;
    public final AtomicBoolean open;
    public final Authority authority;
    /**
     * Replaced by reopenAfterFailure, so code that read this field before a failure must read it
     * again afterwards.
     */
    public SeekableByteChannel delegate;
    /**
     * Logical offset owned by this wrapper; after a reconnect, the new delegate is sought to it.
     */
    public long position;

    public ReconnectingSmbChannel(ContentUri contentUri, Set set, SeekableByteChannel channel) {
        this.path = contentUri;
        this.options = set;
        this.delegate = channel;
        this.lock = new ReentrantLock();
        this.open = new AtomicBoolean(true);
        this.authority = ((SmbPath) contentUri).fileSystem.authority;
        // Pairs with releaseSession in close, so each constructed channel should be closed.
        SmbSessions.acquireSession(authority);
        long pos = 0L;

        try {
            // Lets the catch clause compile; position() declares no checked exception.
            if (false) {
                throw (IOException) null;
            }
            // Starts from the delegate's current offset, or 0 if asking for it fails.
            pos = delegate.position();
        } catch (IOException ignored) {
            pos = 0L;
        }

        this.position = pos;
    }

    /**
     * Runs wholly under the lock. If the delegate is not a SyncChannel, nothing happens. After a
     * failed sync, the channel is reopened and the sync is retried only if the new delegate also
     * supports it.
     */
    @Override
    public final void flush(boolean metaData) throws IOException {
        ReentrantLock lock = this.lock;
        lock.lock();

        try {
            this.ensureOpen();
            SeekableByteChannel view = this.delegate;
            if (view instanceof SyncChannel) {
                try {
                    ((SyncChannel) view).flush(metaData);
                } catch (IOException e) {
                    this.reopenAfterFailure(e, "force");
                    SeekableByteChannel reopened = this.delegate;
                    SyncChannel syncChannel;
                    if (reopened instanceof SyncChannel) {
                        syncChannel = (SyncChannel) reopened;
                    } else {
                        syncChannel = null;
                    }
                    if (syncChannel != null) {
                        syncChannel.flush(metaData);
                    }
                }
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void close() {
        // Only the first call flips the flag and continues; later calls return at once, so the
        // session is released exactly once.
        if (!this.open.compareAndSet(true, false)) {
            return;
        }
        // Waiting for the lock lets an operation that already holds it finish before the delegate
        // is closed.
        this.lock.lock();

        try {
            ChannelCloser.closeQuietly(this.delegate);
        } finally {
            this.lock.unlock();
        }

        ServerRegistry registry = SmbSessions.authenticator;
        SmbSessions.releaseSession(this.authority);
    }

    public final void ensureOpen() {
        if (!this.open.get()) {
            throw sneakyThrow(new ClosedChannelException());
        }
    }

    @Override
    public final long position() {
        Lock lock = this.lock;
        lock.lock();

        try {
            this.ensureOpen();
            return this.position;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Callers hold the lock. If close has already run, this throws ClosedChannelException with the
     * original error as its cause instead of reconnecting. Otherwise, cleanup failures are
     * ignored. If opening or seeking the new channel fails, it throws an IOException whose message
     * combines the operation name with the original error and whose cause is the retry failure; by
     * then, delegate may already point to the new channel.
     */
    public final void reopenAfterFailure(IOException error, String operation) {
        Authority authority = this.authority;
        if (!this.open.get()) {
            ClosedChannelException failure = new ClosedChannelException();
            failure.initCause(error);
            throw sneakyThrow(failure);
        }

        // Saved before closing so that the new channel, which starts from its own offset, can be
        // sought back here.
        long pos = this.position;

        try {
            ChannelCloser.closeQuietly(this.delegate);
        } catch (Exception ignored) {
        }

        try {
            SmbSessions.invalidateSession(authority);
        } catch (Exception ignored2) {
        }

        try {
            // Lets the catch clause compile; these calls declare no checked exception.
            if (false) {
                throw (IOException) null;
            }
            this.delegate = FileIo.newByteChannel(this.path, this.options);
            this.delegate.position(pos);
            this.position = pos;

            SmbSessions.touchSession(authority);
        } catch (IOException retryFailure) {
            throw sneakyThrow(new IOException(PerceivedResult.appendValue(error, TextUtil.concat("", operation, " failed after ")), retryFailure));
        }
    }

    /**
     * Keeps the position within the new size: at position 100, truncate(40) moves it to 40, while
     * at position 10 it stays 10. No reconnect is attempted if truncate throws.
     */
    @Override
    public final SeekableByteChannel truncate(long size) throws IOException {
        this.lock.lock();

        try {
            this.ensureOpen();
            this.delegate.truncate(size);
            long current = this.position;
            if (current <= size) {
                size = current;
            }

            this.position = size;
        } finally {
            this.lock.unlock();
        }

        return this;
    }

    @Override
    public final long size() throws IOException {
        this.ensureOpen();
        ReentrantLock lock = this.lock;
        lock.lock();

        SeekableByteChannel view;
        try {
            this.ensureOpen();
            view = this.delegate;
        } finally {
            lock.unlock();
        }

        long length;
        try {
            // Lets the catch clause compile; size() declares no checked exception.
            if (false) {
                throw (IOException) null;
            }
            // The size query runs outside the lock; only a failure takes the lock again to
            // reconnect and ask the new delegate.
            length = view.size();
        } catch (IOException e) {
            lock.lock();

            try {
                this.reopenAfterFailure(e, "size");
                length = this.delegate.size();
            } finally {
                lock.unlock();
            }
        }

        return length;
    }

    @Override
    public final boolean isOpen() {
        return this.open.get();
    }

    /**
     * Refreshes the session before reading. The seek and read run under the lock from the tracked
     * position, and a positive count advances it, e.g. 100 plus a 50-byte read gives 150, while 0
     * or -1 leaves it unchanged. An InterruptedIOException passes through without a reconnect; any
     * other IOException triggers a reconnect and one retry from the tracked position. Every
     * Throwable leaves the method unchecked.
     */
    @Override
    public final int read(ByteBuffer buffer) {
        try {
            buffer.getClass();
            this.ensureOpen();

            ServerRegistry registry = SmbSessions.authenticator;
            SmbSessions.touchSession(this.authority);

            ReentrantLock lock = this.lock;
            lock.lock();

            SeekableByteChannel view;
            long currentPos;

            try {
                this.ensureOpen();
                view = this.delegate;
                currentPos = this.position;
            } finally {
                lock.unlock();
            }

            // The seek and the read on the shared delegate run under the lock from the current
            // position, as a write does, so a concurrent read cannot move the delegate between them.
            lock.lock();
            try {
                view = this.delegate;
                currentPos = this.position;
                view.position(currentPos);
                int count = view.read(buffer);

                if (count > 0) {
                    // A reentrant second hold; the matching unlock brings the hold count back to
                    // one.
                    lock.lock();

                    try {
                        // Advance only if no other call replaced the channel or moved the position meanwhile.
                        if (this.delegate == view && this.position == currentPos) {
                            this.position = currentPos + count;
                        }
                    } finally {
                        lock.unlock();
                    }
                    return count;
                }

                return count;
            } catch (InterruptedIOException e) {
                throw e;
            } catch (IOException e) {
                lock.lock();

                int count;
                try {
                    reopenAfterFailure(e, "read");
                    this.delegate.position(this.position);
                    count = this.delegate.read(buffer);
                    if (count > 0) {
                        this.position += count;
                    }
                } finally {
                    lock.unlock();
                }

                return count;
            } finally {
                lock.unlock();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final SeekableByteChannel position(long newPosition) throws IOException {
        // Negative offsets are rejected before any state changes.
        if (newPosition < 0L) {
            Checks.checkArgument("Failed requirement.");
            return null;
        }

        this.ensureOpen();
        ReentrantLock lock = this.lock;
        lock.lock();

        SeekableByteChannel view;
        try {
            this.ensureOpen();
            // The tracked position is set before the delegate moves, so a reconnect after a failed
            // seek restores the new offset.
            this.position = newPosition;
            view = this.delegate;
        } finally {
            lock.unlock();
        }

        try {
            // Lets the catch clause compile; position(long) declares no checked exception.
            if (false) {
                throw (IOException) null;
            }
            view.position(newPosition);
        } catch (IOException e) {
            lock.lock();

            try {
                this.reopenAfterFailure(e, "seek");
                this.delegate.position(newPosition);
                this.position = newPosition;
            } finally {
                lock.unlock();
            }
        }

        return this;
    }

    /**
     * Holds the lock for the whole write. The first attempt writes at the delegate's own offset;
     * only the retry after a reconnect seeks to the tracked position first. The position grows by
     * each positive count, e.g. 200 plus 30 bytes gives 230.
     */
    @Override
    public final int write(ByteBuffer buffer) throws IOException {
        buffer.getClass();

        ReentrantLock lock = this.lock;
        lock.lock();

        int written;
        try {
            this.ensureOpen();
            try {
                written = this.delegate.write(buffer);
                if (written > 0) {
                    this.position = this.position + written;
                }
            } catch (IOException e) {
                this.reopenAfterFailure(e, "write");
                this.delegate.position(this.position);
                written = this.delegate.write(buffer);
                if (written > 0) {
                    this.position = this.position + written;
                }
            }
        } finally {
            lock.unlock();
        }

        return written;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
