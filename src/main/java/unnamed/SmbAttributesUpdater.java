/*
 * Sends creation, access and write times for one SMB path in a single basic-information request
 * through SmbSessions.setBasicInfo. set converts each java8 FileTime from Unix milliseconds into
 * the SMB FileTime scale; a missing time, the change time and the attributes are sent as 0, which
 * in SMB's basic-information set request leaves those values unchanged. If all three times are
 * null, no request is made. Client errors are turned into file system exceptions that name the
 * path, and checked exceptions are rethrown undeclared.
 */
package unnamed;

import com.hierynomus.msdtyp.FileTime;
import com.hierynomus.msfscc.fileinformation.FileBasicInformation;
import com.mengniu.files.provider.smb.SmbPath;
import com.mengniu.files.provider.smb.client.ClientException;

import java.util.concurrent.TimeUnit;
import java8.nio.file.attribute.BasicFileAttributeView;

/**
 * Applies file times to one SMB path; with noFollowLinks a link itself gets the times.
 */
public final class SmbAttributesUpdater implements BasicFileAttributeView {
    public final SmbPath path;
    public final boolean noFollowLinks;

    /**
     * A null path fails here with NullPointerException.
     */
    public SmbAttributesUpdater(SmbPath smbPath, boolean noFollowLinks) {
        smbPath.getClass();
        this.path = smbPath;
        this.noFollowLinks = noFollowLinks;
    }

    @Override
    public final void set(java8.nio.file.attribute.FileTime modifiedTime, java8.nio.file.attribute.FileTime accessTime, java8.nio.file.attribute.FileTime createTime) {
        try {
            SmbPath smbPath = this.path;
            // With no times to set, the method returns without contacting the server.
            if (createTime == null && accessTime == null && modifiedTime == null) {
                return;
            }
            TimeUnit nanos = TimeUnit.NANOSECONDS;
            TimeUnit millis = TimeUnit.MILLISECONDS;
            // Times are in 100 ns units since 1601-01-01; the constant is the offset to the Unix epoch.
            FileTime creationTime;
            if (createTime != null) {
                // Millisecond precision is kept. For example, 1000 ms becomes 1,000,000,000 ns,
                // then 10,000,000 units, plus the offset, giving 116444736010000000.
                // TimeUnit.convert saturates at Long.MAX_VALUE instead of overflowing.
                long value = nanos.convert(createTime.toMillis(), millis) / 100L + 116444736000000000L;
                creationTime = new FileTime(value);
            } else {
                creationTime = new FileTime(0L);
            }
            FileTime lastAccessTime;
            if (accessTime != null) {
                long value = nanos.convert(accessTime.toMillis(), millis) / 100L + 116444736000000000L;
                lastAccessTime = new FileTime(value);
            } else {
                lastAccessTime = new FileTime(0L);
            }
            FileTime lastWriteTime;
            if (modifiedTime != null) {
                long value = nanos.convert(modifiedTime.toMillis(), millis) / 100L + 116444736000000000L;
                lastWriteTime = new FileTime(value);
            } else {
                lastWriteTime = new FileTime(0L);
            }
            // The change time and the attribute field are always 0, so only the three given times
            // can change.
            FileTime changeTime = new FileTime(0L);
            FileBasicInformation fileBasicInfo = new FileBasicInformation(creationTime, lastAccessTime, lastWriteTime, changeTime, 0L);
            try {
                if (false) {
                    throw (ClientException) null;
                }
                ServerRegistry serverRegistry = SmbSessions.authenticator;
                // noFollowLinks is passed through, so the server is asked to set the times on a
                // link itself when it is set.
                SmbSessions.setBasicInfo(smbPath, noFollowLinks, fileBasicInfo);
                return;
            } catch (ClientException e) {
                String smbPath3 = smbPath.toString();
                int defaultCode = ClientException.DEFAULT_CODE;
                // The ClientException becomes a file system exception that carries this path's
                // string.
                throw e.toFileSystemException(smbPath3, null);
            }
        } catch (Throwable undeclared) {
            // Rethrows the file system exception unchanged and undeclared, since set declares no
            // checked exceptions.
            throw sneakyThrow(undeclared);
        }
    }

    static {
        SmbConfig.INSTANCE.getClass();
        ResultUtils.toSet(new String[]{"basic", "smb"});
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
