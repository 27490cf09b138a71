// Stands in for smbj's FileIdFullDirectoryInformation as ResponseFactory builds it.
package unnamed;

import com.hierynomus.msdtyp.FileTime;
import com.hierynomus.msfscc.fileinformation.FileInformation;

/**
 * Unlike smbj's class, this keeps no allocation size or extended-attribute size, only these nine
 * values.
 */
public final class FileIdFullDirectoryInfo implements FileInformation {
    public final long nextEntryOffset;
    public final String fileName;
    public final FileTime creationTime;
    public final FileTime lastAccessTime;
    public final FileTime lastWriteTime;
    public final FileTime changeTime;
    public final long endOfFile;
    public final long fileAttributes;
    public final long fileId;

    public FileIdFullDirectoryInfo(long nextEntryOffset, String fileName, FileTime creationTime, FileTime lastAccessTime,
            FileTime lastWriteTime, FileTime changeTime, long endOfFile, long fileAttributes, long fileId) {
        this.nextEntryOffset = nextEntryOffset;
        this.fileName = fileName;
        this.creationTime = creationTime;
        this.lastAccessTime = lastAccessTime;
        this.lastWriteTime = lastWriteTime;
        this.changeTime = changeTime;
        this.endOfFile = endOfFile;
        this.fileAttributes = fileAttributes;
        this.fileId = fileId;
    }
}
