// Stands in for smbj's FileAccessInformation as ResponseFactory builds it (no fields kept).
package unnamed;

import com.hierynomus.msfscc.fileinformation.FileInformation;

public final class FileAccessInfo implements FileInformation {
}
