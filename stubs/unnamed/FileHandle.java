// Stands in for smbj's DiskEntry as the SMB client reads it: the share and file id of an open handle.
package unnamed;

import com.hierynomus.msfscc.fileinformation.FileQueryableInformation;
import com.hierynomus.mssmb2.SMB2FileId;
import com.hierynomus.smbj.share.DiskEntry;

public class FileHandle implements AutoCloseable {
    public final TreeConnection share;
    public final SMB2FileId fileId;
    public final DiskEntry entry;

    public FileHandle(TreeConnection share, DiskEntry entry) {
        this.share = share;
        this.entry = entry;
        this.fileId = entry.getFileId();
    }

    public Object getInfo(Class type) {
        return entry.getFileInformation((Class<? extends FileQueryableInformation>) type);
    }

    @Override
    public void close() {
        entry.close();
    }
}
