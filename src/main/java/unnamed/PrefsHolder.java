/*
 * Copies everything the preference store returns into a new HashMap, so later changes to the store
 * leave a snapshot already taken unchanged.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the app's stored settings.
 */
public abstract class PrefsHolder {
    /** A snapshot of the stored settings, by key. */
    public static Map<String, ?> get() {
        return new HashMap<>(StorageRegistry.preferences().getAll());
    }
}
