// Stands in for libsu's Pair<RemoteServiceRecord, Executor> of a connection: tells the connection on its executor.
package unnamed;

import android.content.ServiceConnection;

import java.util.concurrent.Executor;

public final class ConnectionEntry {
    public final ServiceRecord first;
    public final Executor second;

    public ConnectionEntry(ServiceRecord first, Executor second) {
        this.first = first;
        this.second = second;
    }

    public void notifyDisconnected(ServiceConnection connection) {
        second.execute(() -> connection.onServiceDisconnected(null));
    }
}
