// Stands in for smbj's File as the SMB client reads it.
package unnamed;

import com.hierynomus.smbj.share.File;

public final class OpenFile extends FileHandle {
    public final File file;

    public OpenFile(TreeConnection share, File file) {
        super(share, file);
        this.file = file;
    }
}
