// Stands in for smbj's Session as the SMB client reads it: its connection, shares and logoff.
package unnamed;

import com.hierynomus.protocol.transport.TransportException;
import com.hierynomus.smbj.session.Session;
import com.hierynomus.smbj.share.Share;

public final class SmbSession {
    public final Connection connection;
    public final Session session;

    public SmbSession(Connection connection, Session session) {
        this.connection = connection;
        this.session = session;
    }

    public TreeConnection connectTree(String shareName) {
        Share share = session.connectShare(shareName);
        if (share instanceof com.hierynomus.smbj.share.DiskShare) {
            // The paths the share opens resolve through the app's symlink resolver (DispatchAdapter), as smbj's
            // Session hands its path resolver to the shares it connects.
            return new DiskShare(new com.hierynomus.smbj.share.DiskShare(share.getSmbPath(), share.getTreeConnect(),
                    new DispatchAdapter(25)));
        }
        return new TreeConnection(share);
    }

    public void logoff() throws TransportException {
        session.logoff();
    }
}
