// Stands in for smbj's SMB2QueryDirectoryRequest as the SMB client builds it: all entries, by id and both names.
package unnamed;

import com.hierynomus.msfscc.FileInformationClass;
import com.hierynomus.mssmb2.SMB2Dialect;
import com.hierynomus.mssmb2.SMB2FileId;
import com.hierynomus.mssmb2.messages.SMB2QueryDirectoryRequest;

import java.util.EnumSet;
import java.util.Set;

public final class DirectoryRequest extends SMB2QueryDirectoryRequest {
    public DirectoryRequest(SMB2Dialect dialect, long sessionId, long treeId, SMB2FileId fileId, Set set,
            EnumSet flags, int bufferSize) {
        super(dialect, sessionId, treeId, fileId, FileInformationClass.FileIdBothDirectoryInformation,
                union(set, flags), 0L, "*", bufferSize);
    }

    private static Set union(Set set, EnumSet flags) {
        EnumSet all = EnumSet.copyOf(flags);
        if (set != null) {
            all.addAll(set);
        }
        return all;
    }
}
