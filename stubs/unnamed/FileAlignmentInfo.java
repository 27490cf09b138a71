// Stands in for smbj's FileAlignmentInformation as ResponseFactory builds it (no fields kept).
package unnamed;

import com.hierynomus.msfscc.fileinformation.FileInformation;

public final class FileAlignmentInfo implements FileInformation {
}
