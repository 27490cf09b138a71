// Stands in for smbj's FileSettableInformation as NamedFlag implements it.
package unnamed;

import com.hierynomus.msfscc.fileinformation.FileSettableInformation;

public interface Sized extends FileSettableInformation {
}
