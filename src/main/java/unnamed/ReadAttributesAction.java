/*
 * Builds SmbFileAttributes for one path by opening a handle with only read-attributes access,
 * reading the all-information class and deriving the file type from the attribute bits. A server
 * or share root is answered without any network call. An open failure is reported and yields null
 * instead of an exception. The handle is always closed once the read is done.
 */
package unnamed;

import com.hierynomus.msdtyp.AccessMask;
import com.hierynomus.msfscc.FileAttributes;
import com.hierynomus.msfscc.fileinformation.FileAllInformation;
import com.hierynomus.msfscc.fileinformation.FileBasicInformation;
import com.hierynomus.mssmb2.SMB2CreateOptions;
import com.hierynomus.mssmb2.SMB2ShareAccess;
import com.hierynomus.smbj.common.SMBRuntimeException;
import com.mengniu.files.provider.smb.SmbFileAttributes;
import com.mengniu.files.provider.smb.SmbFileKey;
import com.mengniu.files.provider.smb.SmbPath;
import java.util.EnumSet;
import java.util.concurrent.TimeUnit;
import java8.nio.file.attribute.FileTime;
import kotlin.jvm.functions.Function0;

/**
 * Reads the attributes of an SMB path, as SmbSessions.readAttributes runs it through withRetry. A server or share
 * root is a directory; a reparse point read without following links is a symbolic link.
 */
public final class ReadAttributesAction implements Function0 {
    public final SmbPath path;
    public final boolean noFollowLinks;

    public ReadAttributesAction(SmbPath path, boolean noFollowLinks) {
        this.path = path;
        this.noFollowLinks = noFollowLinks;
    }

    @Override
    public Object invoke() {
        ShareAndPath pair = path.toShareAndPath();
        // A null pair, or an empty path inside the share, means a root. It gets size 0, index 0,
        // null times, and the directory bit as its only attribute.
        if (pair == null || pair.path.isEmpty()) {
            return new SmbFileAttributes(null, null, null, FileType.DIRECTORY, 0, new SmbFileKey(path, 0),
                    FileAttributes.FILE_ATTRIBUTE_DIRECTORY.getValue());
        }
        DiskShare share = SmbSessions.getShare(SmbSessions.getSession(path.fileSystem.authority), pair.share);
        // FILE_OPEN_REPARSE_POINT opens the link itself rather than what it points to; null keeps
        // the default create options.
        EnumSet options = noFollowLinks ? EnumSet.of(SMB2CreateOptions.FILE_OPEN_REPARSE_POINT) : null;
        FileHandle handle;
        try {
            // Asking only for read-attributes access, and sharing with all others, lets the open
            // succeed while other clients hold the file.
            handle = share.openHandle(pair.path, EnumSet.of(AccessMask.FILE_READ_ATTRIBUTES), null, SMB2ShareAccess.ALL,
                    2, options);
        } catch (SMBRuntimeException e) {
            // As SmbSessions' other operations do: the failure goes out as a ClientException, which withRetry reads.
            Checks.report(e);
            // Callers of this action therefore see either attributes or null, never an
            // SMBRuntimeException.
            return null;
        }
        try {
            FileAllInformation info = (FileAllInformation) handle.getInfo(FileAllInformation.class);
            FileBasicInformation basic = info.getBasicInformation();
            long attributes = basic.getFileAttributes();
            FileType type;
            // The reparse test comes first and only applies when links are not followed. A reparse
            // point read with links followed falls through to the directory or file test. For
            // example, a directory junction read with noFollowLinks is a SYMBOLIC_LINK.
            if (noFollowLinks && (attributes & FileAttributes.FILE_ATTRIBUTE_REPARSE_POINT.getValue()) != 0) {
                type = FileType.SYMBOLIC_LINK;
            } else if ((attributes & FileAttributes.FILE_ATTRIBUTE_DIRECTORY.getValue()) != 0) {
                type = FileType.DIRECTORY;
            } else {
                type = FileType.REGULAR_FILE;
            }
            // Times become epoch milliseconds, the size is the end-of-file value, and the key
            // pairs the path with the server's index number.
            return new SmbFileAttributes(time(basic.getLastWriteTime().toEpochMillis()),
                    time(basic.getLastAccessTime().toEpochMillis()), time(basic.getCreationTime().toEpochMillis()), type,
                    info.getStandardInformation().getEndOfFile(), new SmbFileKey(path, info.getInternalInformation().getIndexNumber()),
                    attributes);
        } finally {
            // Closing in finally releases the handle even when getInfo or the attribute building
            // throws.
            handle.close();
        }
    }

    private static FileTime time(long millis) {
        return new FileTime(millis, TimeUnit.MILLISECONDS, null);
    }
}
