// Stands in for androidx.savedstate SavedStateRegistry: the restored state by key, each handed out once.
package unnamed;

import android.os.Bundle;

public class CallableSupplier {
    public Bundle restoredState;

    public CallableSupplier(Bundle restoredState) {
        this.restoredState = restoredState;
    }

    public Bundle consumeRestoredStateForKey(String key) {
        // Also returns null before any restore, where androidx's SavedStateRegistry throws
        // IllegalStateException.
        if (restoredState == null) {
            return null;
        }
        Bundle result = restoredState.getBundle(key);
        restoredState.remove(key);
        if (restoredState.isEmpty()) {
            restoredState = null;
        }
        return result;
    }

    public final java.util.Map<String, StateProvider> providers = new java.util.LinkedHashMap<>();

    public void registerSavedStateProvider(String key, StateProvider provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }

    /** Writes every provider's state under its key. */
    public void performSave(Bundle outBundle) {
        Bundle components = new Bundle();
        if (restoredState != null) {
            components.putAll(restoredState);
        }
        for (java.util.Map.Entry<String, StateProvider> entry : providers.entrySet()) {
            components.putBundle(entry.getKey(), entry.getValue().saveState());
        }
        if (!components.isEmpty()) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
        }
    }
}
