// Stands in for Play services' GmsClientSupervisor connection fan-out: tells a connection of its bound service.
package unnamed;

import android.content.ServiceConnection;

public abstract class ConnectionHelper {
    public static void dispatch(ServiceConnection connection, BoundServiceRecord record) {
        connection.onServiceConnected(record.componentName, record.binder);
    }
}
