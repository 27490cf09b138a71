// Stands in for smbj's FilePositionInformation as ResponseFactory builds it (no fields kept).
package unnamed;

import com.hierynomus.msfscc.fileinformation.FileInformation;

public final class FilePositionInfo implements FileInformation {
}
