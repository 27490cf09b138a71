// Stands in for smbj's FileEaInformation as ResponseFactory builds it (no fields kept).
package unnamed;

import com.hierynomus.msfscc.fileinformation.FileInformation;

public final class FileEaInfo implements FileInformation {
}
