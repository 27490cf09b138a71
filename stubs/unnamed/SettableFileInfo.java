// Stands in for smbj's FileSettableInformation as FileRenameInfo implements it.
package unnamed;

import com.hierynomus.msfscc.fileinformation.FileSettableInformation;

public interface SettableFileInfo extends FileSettableInformation {
}
