// Stands in for jcifs-ng's SmbShareInfo: a share's name, type and comment as a directory entry.
package unnamed;

import jcifs.SmbConstants;
import jcifs.smb.FileEntry;

/**
 * Unlike jcifs-ng's SmbShareInfo, this stub defines no equals or hashCode by name, so two entries
 * compare by identity.
 */
public final class ShareInfo implements FileEntry {
    public String name;
    public int type;
    public String comment;

    public ShareInfo() {
    }

    public ShareInfo(int type, String name, String comment) {
        this.type = type;
        this.name = name;
        this.comment = comment;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getType() {
        switch (type & 0xFFFF) {
            case 1:
                return SmbConstants.TYPE_PRINTER;
            case 3:
                return SmbConstants.TYPE_NAMED_PIPE;
            default:
                return SmbConstants.TYPE_SHARE;
        }
    }

    @Override
    public int getAttributes() {
        return SmbConstants.ATTR_READONLY | SmbConstants.ATTR_DIRECTORY;
    }

    @Override
    public long createTime() {
        return 0L;
    }

    @Override
    public long lastModified() {
        return 0L;
    }

    @Override
    public long lastAccess() {
        return 0L;
    }

    @Override
    public long length() {
        return 0L;
    }

    @Override
    public int getFileIndex() {
        return 0;
    }
}
