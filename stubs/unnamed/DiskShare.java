// Stands in for smbj's DiskShare as the SMB client calls it: opens with the create disposition as ordinal + 1.
package unnamed;

import com.hierynomus.mssmb2.SMB2CreateDisposition;
import com.hierynomus.smbj.share.Share;

import java.util.Set;

public final class DiskShare extends TreeConnection {
    public DiskShare(Share share) {
        super(share);
    }

    private com.hierynomus.smbj.share.DiskShare disk() {
        return (com.hierynomus.smbj.share.DiskShare) share;
    }

    /**
     * Each opener here takes disposition as the SMB2CreateDisposition ordinal plus one, so 0
     * throws ArrayIndexOutOfBoundsException; smbj's DiskShare takes the enum itself.
     */
    public FileHandle openHandle(String path, Set access, Set attributes, Set shareAccess, int disposition,
            Set options) {
        return new FileHandle(this, disk().open(path, access, attributes, shareAccess,
                SMB2CreateDisposition.values()[disposition - 1], options));
    }

    public OpenFile openFile(String path, Set access, Set attributes, Set shareAccess, int disposition,
            Set options) {
        return new OpenFile(this, disk().openFile(path, access, attributes, shareAccess,
                SMB2CreateDisposition.values()[disposition - 1], options));
    }

    public DirectoryHandle openDirectory(String path, Set access, Set attributes, Set shareAccess,
            int disposition, Set options) {
        return new DirectoryHandle(this, disk().openDirectory(path, access, attributes, shareAccess,
                SMB2CreateDisposition.values()[disposition - 1], options));
    }
}
