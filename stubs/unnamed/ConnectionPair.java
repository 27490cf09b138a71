// Stands in for Play services' GmsClientSupervisor pending disconnect: the connection key and the connection.
package unnamed;

import android.util.Pair;

public final class ConnectionPair extends Pair<ConnectionKey, Object> {
    public ConnectionPair(ConnectionKey key, Object connection) {
        super(key, connection);
    }
}
