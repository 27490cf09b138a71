// Stands in for Apache FtpServer's FileSystemFactory as the merged code names it: the file system view of a user.
package unnamed;

import org.apache.ftpserver.ftplet.FileSystemFactory;
import org.apache.ftpserver.ftplet.FileSystemView;
import org.apache.ftpserver.ftplet.User;

public interface ConfigWrapper extends FileSystemFactory {
    SyncWrapper wrap(UserConfig user);

    @Override
    default FileSystemView createFileSystemView(User user) {
        return wrap((UserConfig) user);
    }
}
