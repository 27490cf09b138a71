// Stands in for smbj's Directory as the SMB client reads it.
package unnamed;

import com.hierynomus.smbj.share.Directory;

public final class DirectoryHandle extends FileHandle {
    public DirectoryHandle(TreeConnection share, Directory directory) {
        super(share, directory);
    }
}
