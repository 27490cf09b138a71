// Stands in for smbj's SMBClient: connects to a server with the config it was given.
package unnamed;

import com.hierynomus.smbj.SMBClient;

import java.io.IOException;
import java.util.Map;

public final class ConnectionBuilder implements AutoCloseable {
    public Map connections;
    public SessionLocks locks;
    public SmbConfigSettings config;
    public Object resources;
    private SMBClient client;

    /**
     * SMBClient takes its config when it is built. This stub instead makes the client from config
     * at the first connect, so any later change to config is not seen.
     */
    public Connection connect(int port, String host) throws IOException {
        synchronized (this) {
            if (client == null) {
                client = new SMBClient(config.toSmbConfig());
            }
        }
        Connection connection = new Connection(client.connect(host, port));
        if (connections != null) {
            connections.put(host + ":" + port, connection);
        }
        return connection;
    }

    @Override
    public void close() {
        if (client != null) {
            client.close();
        }
    }
}
