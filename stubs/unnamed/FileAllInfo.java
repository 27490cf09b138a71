// Stands in for smbj's FileAllInformation as ResponseFactory fills it: the basic, size and internal parts.
package unnamed;

import com.hierynomus.msfscc.fileinformation.FileBasicInformation;
import com.hierynomus.msfscc.fileinformation.FileInformation;
import com.hierynomus.msfscc.fileinformation.FileStandardInformation;

public final class FileAllInfo implements FileInformation {
    public FileBasicInformation basicInfo;
    public FileStandardInformation sizeInfo;
    public FileInternalInfo internalInfo;
}
