// Stands in for smbj's FileInternalInformation as ResponseFactory fills it.
package unnamed;

import com.hierynomus.msfscc.fileinformation.FileInformation;

public final class FileInternalInfo implements FileInformation {
    public long indexNumber;
}
