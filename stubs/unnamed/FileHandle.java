// Stands in for smbj's DiskEntry: an open SMB2 handle on a share, with its FSCTL call.
package unnamed;

import com.hierynomus.smbj.share.DiskEntry;

import java.io.Closeable;

public class FileHandle implements Closeable {
    public final DiskEntry entry;

    public FileHandle(DiskEntry entry) {
        this.entry = entry;
    }

    /** Sends the FSCTL with length bytes of data from offset, and returns the reply. */
    public byte[] ioctl(int ctlCode, int offset, int length, byte[] data) {
        return entry.ioctl(ctlCode, true, data, offset, length);
    }

    @Override
    public void close() {
        entry.close();
    }
}
