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
            return new DiskShare(share);
        }
        return new TreeConnection(share);
    }

    public void logoff() throws TransportException {
        session.logoff();
    }
}
