/*
 * Wraps a file channel adapter for an SMB path as a seekable channel, passing reads, writes, size,
 * truncation and positioning on to the adapter. Close runs at most once under the object lock. It
 * always releases the session for the path's file-system authority, even when closing the adapter
 * throws.
 */
package unnamed;

import com.mengniu.files.provider.smb.SmbPath;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class SmbFileChannel implements SeekableChannel {
    /**
     * channel and delegate hold the same adapter; close goes through delegate and every other
     * method goes through channel.
     */
    public final FileChannelAdapter channel;
    public final FileChannelAdapter delegate;
    public boolean closed;
    public final SmbPath path;

    public SmbFileChannel(FileChannelAdapter adapter, SmbPath path) {
        this.delegate = adapter;
        this.path = path;
        this.channel = adapter;
    }

    @Override
    public void close() {
        synchronized(this) {
            // The flag turns a second close into a no-op, so the session is released only once.
            if(!this.closed) {
                this.closed = true;
                try {
                    this.delegate.close();
                }
                finally {
                    SmbSessions.releaseSession(this.path.fileSystem.authority);
                }
            }
        }
    }

    @Override
    public boolean isOpen() {
        // Reports the adapter's own open state, not the closed flag set by close.
        return this.channel.isOpen();
    }

    @Override
    public long position() {
        FileChannelAdapter adapter = this.channel;
        adapter.ensureOpen();
        long position;
        // Holding positionLock makes the append-mode refresh and the read of cachedPosition one
        // step for all code that shares this lock.
        synchronized(adapter.positionLock) {
            // In append mode the position always follows the current size
            if(adapter.appendMode) {
                adapter.cachedPosition = adapter.fetchSize();
            }
            position = adapter.cachedPosition;
        }
        return position;
    }

    @Override
    public int read(ByteBuffer buffer) {
        return this.channel.read(buffer);
    }

    @Override
    public long size() {
        FileChannelAdapter adapter = this.channel;
        adapter.ensureOpen();
        return adapter.fetchSize();
    }

    @Override
    public SeekableChannel truncate(long size) {
        FileChannelAdapter adapter = this.channel;
        adapter.truncate(size);
        return this;
    }

    @Override
    public int write(ByteBuffer buffer) throws IOException {
        return this.channel.write(buffer);
    }

    @Override
    public SeekableChannel position(long newPosition) {
        FileChannelAdapter adapter = this.channel;
        adapter.position(newPosition);
        return this;
    }
}
