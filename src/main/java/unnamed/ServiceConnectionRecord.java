/*
 * Mutable record for one service binding. It holds its owner, a bound flag, the intent, the
 * binder, and an ArraySet of connections that starts empty.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;
import android.util.ArraySet;

public final class ServiceConnectionRecord {
    public final ConnectionInfo owner;
    public boolean bound;
    public Intent intent;
    public IBinder binder;
    public final ArraySet connections;

    public ServiceConnectionRecord(final ConnectionInfo owner) {
        connections = new ArraySet();
        this.owner = owner;
    }
}
