/*
 * Owns one file descriptor and closes it through a direct system call, so it can be used with
 * try-with-resources.
 */
package unnamed;

import com.mengniu.files.provider.linux.syscall.Syscall;
import com.mengniu.files.provider.linux.syscall.SyscallException;

import java.io.Closeable;
import java.io.FileDescriptor;
import java.io.IOException;

public final class FileDescriptorHolder implements Closeable {
    public final FileDescriptor fd;

    public FileDescriptorHolder(FileDescriptor fileDescriptor) {
        this.fd = fileDescriptor;
    }

    @Override
    public final void close() throws IOException {
        try {
            Syscall.INSTANCE.close(this.fd);
        } catch (SyscallException e) {
            // The SyscallException becomes the cause of the IOException, so callers handling only
            // IOException still get the system error.
            throw new IOException(e);
        }
    }
}
