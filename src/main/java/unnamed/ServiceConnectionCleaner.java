/*
 * Watches a remote service binder and, when it dies, removes this cleaner from its owning manager:
 * it clears either cleaner slot that points to it, drops the service records it belongs to, and
 * notifies and removes each connection tied to it. Iterator.remove is used so the maps can shrink
 * while being walked.
 */
package unnamed;

import android.content.ServiceConnection;

import java.util.Iterator;
import java.util.Map;

public final class ServiceConnectionCleaner extends DeathRecipientBase {
    public final RemoteServiceManager owner;
    public final IRemoteService binder;

    public ServiceConnectionCleaner(RemoteServiceManager manager, IRemoteService wrapper) {
        super(wrapper.asBinder());
        this.owner = manager;
        this.binder = wrapper;
    }

    @Override
    public final void onBinderDied() {
        RemoteServiceManager manager = this.owner;
        // Identity comparison ensures only this exact cleaner instance is cleared from each slot.
        if (manager.primaryCleaner == this) {
            manager.primaryCleaner = null;
        }
        if (manager.secondaryCleaner == this) {
            manager.secondaryCleaner = null;
        }
        Iterator it = manager.recordsByKey.values().iterator();
        while (it.hasNext()) {
            if (((ServiceRecord) it.next()).cleaner == this) {
                it.remove();
            }
        }
        Iterator it2 = manager.connections.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it2.next();
            ConnectionEntry connection = (ConnectionEntry) entry.getValue();
            if (((ServiceRecord) connection.first).cleaner == this) {
                // Each affected connection is told of the disconnect before its entry is removed
                // from the map.
                connection.notifyDisconnected((ServiceConnection) entry.getKey());
                it2.remove();
            }
        }
    }
}
