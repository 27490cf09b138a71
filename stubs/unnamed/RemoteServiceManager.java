// Stands in for libsu's RootServiceManager: the root processes and the services and connections bound to them.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class RemoteServiceManager {
    public ServiceConnectionCleaner primaryCleaner;
    public ServiceConnectionCleaner secondaryCleaner;
    public final Map recordsByKey = new HashMap();
    public final Map connections = new HashMap();
}
