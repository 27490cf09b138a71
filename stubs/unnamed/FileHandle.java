// Stands in for smbj's DiskEntry: an open SMB2 handle on a share, with its file id, its FSCTL call and its
// information queries.
package unnamed;

import com.hierynomus.msfscc.fileinformation.FileQueryableInformation;
import com.hierynomus.mssmb2.SMB2FileId;
import com.hierynomus.smbj.share.DiskEntry;
import java.io.Closeable;

public class FileHandle implements Closeable {
    public final TreeConnection share;
    public final SMB2FileId fileId;
    public final DiskEntry entry;

    public FileHandle(TreeConnection share, DiskEntry entry) {
        this.share = share;
        this.entry = entry;
        this.fileId = entry.getFileId();
    }

    public FileHandle(DiskEntry entry) {
        this(null, entry);
    }

    /** Sends the FSCTL with length bytes of data from offset, and returns the reply. */
    public byte[] ioctl(int ctlCode, int offset, int length, byte[] data) {
        return entry.ioctl(ctlCode, true, data, offset, length);
    }

    public Object getInfo(Class type) {
        return entry.getFileInformation((Class<? extends FileQueryableInformation>) type);
    }

    @Override
    public void close() {
        entry.close();
    }
}
