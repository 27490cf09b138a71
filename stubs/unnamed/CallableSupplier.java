// Stands in for androidx.savedstate SavedStateRegistry: the restored state by key, each handed out once.
package unnamed;

import android.os.Bundle;

public class CallableSupplier {
    public Bundle restoredState;

    public CallableSupplier(Bundle restoredState) {
        this.restoredState = restoredState;
    }

    public Bundle consumeRestoredStateForKey(String key) {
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
}
