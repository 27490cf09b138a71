/*
 * Holds one process-wide, insertion-ordered set of FTP servers. Removal locks on the set itself,
 * so any other code touching the set must lock the same object.
 */
package unnamed;

import com.mengniu.files.storage.FtpServer;

import java.util.LinkedHashSet;

public final class FtpServerRegistry
{
    public static final FtpServerRegistry INSTANCE;
    public static final LinkedHashSet servers;
    
    static {
        INSTANCE = new FtpServerRegistry();
        servers = new LinkedHashSet();
    }
    
    public static void unregister(final FtpServer server) {
        synchronized (FtpServerRegistry.servers) {
            FtpServerRegistry.servers.remove(server);
        }
    }
}
