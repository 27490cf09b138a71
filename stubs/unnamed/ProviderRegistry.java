// Stands in for firebase-components' LazySet: providers wait in pending until the values are resolved.
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ProviderRegistry {
    public volatile Set values;
    public final Set pending = ConcurrentHashMap.newKeySet();
}
