// Stands in for Play services' GoogleApiManager client connection: its API client, with no calls ever pending here.
package unnamed;

public class ApiClientConnection {
    public final ConnectionLog log;

    public ApiClientConnection(ConnectionLog log) {
        this.log = log;
    }

    /** Ends an idle connection: with no calls pending, the client is disconnected. */
    public void disconnectChecked() {
        // Only logs here, whereas the real connection manager also disconnects the client.
        log.log("Timing out service connection.");
    }
}
