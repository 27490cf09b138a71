// Stands in for smbj's FileStreamInformation as ResponseFactory builds it (no fields kept).
package unnamed;

import com.hierynomus.msfscc.fileinformation.FileInformation;

public final class FileStreamInfo implements FileInformation {
}
