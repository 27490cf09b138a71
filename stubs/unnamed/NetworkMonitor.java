// Stands in for coil's network observer: online while any network is available.
package unnamed;

import android.net.Network;
import java.util.LinkedHashSet;
import java.util.Set;

public final class NetworkMonitor {
    public final Set<Network> available = new LinkedHashSet<>();
    public volatile boolean online;

    public static void setNetworkAvailable(NetworkMonitor monitor, Network network, boolean isAvailable) {
        synchronized (monitor.available) {
            if (isAvailable) {
                monitor.available.add(network);
            } else {
                monitor.available.remove(network);
            }
            monitor.online = !monitor.available.isEmpty();
        }
    }
}
