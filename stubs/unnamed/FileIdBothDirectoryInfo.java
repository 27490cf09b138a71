// Stands in for smbj's FileIdBothDirectoryInformation as ResponseFactory builds it: the next-entry offset and the file name.
package unnamed;

import com.hierynomus.msfscc.fileinformation.FileInformation;

public final class FileIdBothDirectoryInfo implements FileInformation {
    public final long nextEntryOffset;
    public final String fileName;

    public FileIdBothDirectoryInfo(long nextEntryOffset, String fileName) {
        this.nextEntryOffset = nextEntryOffset;
        this.fileName = fileName;
    }
}
