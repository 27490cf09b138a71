// Stands in for Play services' GmsClientSupervisor binding: the connections bound to one component.
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import java.util.HashSet;

public final class ServiceBinding {
    public final HashSet<ServiceConnection> connections = new HashSet<>();
    public ComponentName componentName;
}
