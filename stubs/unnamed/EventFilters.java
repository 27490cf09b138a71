// Stands in for Firebase analytics-connector's event filters: no origin, event or parameter is blocked here.
package unnamed;

import java.util.Collections;
import java.util.Set;

public abstract class EventFilters {
    public static final Set blockedOrigins = Collections.emptySet();
    public static final Set blockedEvents = Collections.emptySet();
    public static final CompactList paramKeys = new CompactList(new Object[0]);
}
