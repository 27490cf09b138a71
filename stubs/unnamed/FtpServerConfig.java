// Stands in for Apache FtpServer's DefaultFtpServerContext with the parts a start configures as fields.
package unnamed;

import java.util.Map;

import org.apache.ftpserver.ftplet.FileSystemFactory;
import org.apache.ftpserver.ftpletcontainer.FtpletContainer;
import org.apache.ftpserver.impl.DefaultFtpServerContext;
import org.apache.ftpserver.listener.Listener;

public class FtpServerConfig extends DefaultFtpServerContext {
    public final Map<String, Listener> listeners = getListeners();
    public final PropertiesUserManager userManager = new PropertiesUserManager();
    public final FtpletContainer container = getFtpletContainer();
    public BufferPool bufferPool;
    /** The file system factory (CacheFiles in the app). */
    public Object cacheFiles;

    public FtpServerConfig() {
        setUserManager(userManager);
    }

    @Override
    public FileSystemFactory getFileSystemManager() {
        // Null until cacheFiles is set; DefaultFtpServerContext's own factory, and
        // setFileSystemManager, have no effect here.
        return (FileSystemFactory) cacheFiles;
    }
}
