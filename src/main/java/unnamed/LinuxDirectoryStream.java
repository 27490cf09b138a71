/*
 * Owns a directory handle from opendir and closes it once, under a lock that the reading iterator
 * shares. close marks the stream closed before calling closedir, so a second close returns at
 * once. DOT and DOT_DOT are the names of the folder itself and its parent, which listings can
 * skip.
 */
package unnamed;

import com.mengniu.files.provider.common.ByteString;
import com.mengniu.files.provider.linux.LinuxPath;
import com.mengniu.files.provider.linux.syscall.Syscall;
import com.mengniu.files.provider.linux.syscall.SyscallException;

import java.io.Closeable;
import java.io.IOException;

/**
 * The entries of a local directory opened with opendir, filtered, read one at a time under lock
 * (a DirectoryStreamIterator of type 1 reads them).
 */
public final class LinuxDirectoryStream implements Closeable {
    public static final ByteString DOT = ByteString.fromString(".");
    public static final ByteString DOT_DOT = ByteString.fromString("..");

    public final LinuxPath path;
    public final long handle;
    public final DirectoryFilter filter;
    /**
     * Guards closed and the handle, so close cannot free the handle while other code holding this
     * lock uses it.
     */
    public final Object lock = new Object();
    public boolean closed;

    public LinuxDirectoryStream(LinuxPath path, long handle, DirectoryFilter filter) {
        this.path = path;
        this.handle = handle;
        this.filter = filter;
    }

    @Override
    public void close() throws IOException {
        synchronized (lock) {
            if (closed) {
                return;
            }
            // Set before closedir, so a closedir that failed is never retried by a later close.
            closed = true;
            try {
                Syscall.closedir(handle);
            } catch (SyscallException e) {
                // The syscall error becomes a FileSystemException that names this directory's
                // path.
                throw e.toFileSystemException(path.toString());
            }
        }
    }
}
