// Stands in for smbj's FileNamesInformation as ResponseFactory builds it: the next-entry offset and the file name.
package unnamed;

import com.hierynomus.msfscc.fileinformation.FileInformation;

public final class FileNamesInfo implements FileInformation {
    public final long nextEntryOffset;
    public final String fileName;

    public FileNamesInfo(long nextEntryOffset, String fileName) {
        this.nextEntryOffset = nextEntryOffset;
        this.fileName = fileName;
    }
}
