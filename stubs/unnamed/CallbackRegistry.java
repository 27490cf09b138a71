// Stands in for the registry (unidentified library) of pending int callbacks that resume a continuation.
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class CallbackRegistry {
    private static final Set<Object> CALLBACKS = ConcurrentHashMap.newKeySet();

    public static void remove(Object callback) {
        CALLBACKS.remove(callback);
    }
}
