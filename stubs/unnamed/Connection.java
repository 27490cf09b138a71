// Stands in for smbj's Connection as the SMB client reads it: transport is the live smbj connection.
package unnamed;

import java.io.IOException;

public final class Connection {
    public final com.hierynomus.smbj.connection.Connection transport;

    public Connection(com.hierynomus.smbj.connection.Connection transport) {
        this.transport = transport;
    }

    public SmbSession authenticate(com.hierynomus.smbj.auth.AuthenticationContext credentials) {
        return new SmbSession(this, transport.authenticate(credentials));
    }

    public void close(boolean force) throws IOException {
        transport.close(force);
    }
}
