// Stands in for coil's SystemCallbacks: online as its network observer last saw.
package unnamed;

public final class ConnectivityMonitor {
    public final NetworkMonitor networkMonitor;
    public boolean online = true;

    public ConnectivityMonitor(NetworkMonitor networkMonitor) {
        this.networkMonitor = networkMonitor;
    }

    public synchronized void update() {
        online = networkMonitor == null || networkMonitor.online;
    }
}
