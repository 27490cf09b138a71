// Stands in for okhttp's RealCall as its connection sees it.
package unnamed;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class ActiveCall {
    public final Client client;
    public final Socket socket;
    public CallConnection exchange;
    public Object exchangeId;
    public boolean reusable;
    public final List listeners = new ArrayList();

    public ActiveCall(Client client, Socket socket) {
        this.client = client;
        this.socket = socket;
    }

    public Socket socket() {
        return socket;
    }

    /** The client of a call: its route database. */
    public static final class Client {
        public final RouteRegistry routeDatabase = new RouteRegistry();
    }
}
