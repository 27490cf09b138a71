// Stands in for Apache FtpServer's ListenerFactory with the port as a field (the merged class, kind 2).
package unnamed;

import org.apache.ftpserver.listener.Listener;
import org.apache.ftpserver.listener.ListenerFactory;

public class ListenerBuilder extends ListenerFactory {
    public final int kind;
    public int port = 21;

    public ListenerBuilder(int kind) {
        this.kind = kind;
    }

    public Listener build() {
        setPort(port);
        return createListener();
    }
}
