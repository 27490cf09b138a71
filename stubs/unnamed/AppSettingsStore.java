// Stands in for Firebase's per-app heartbeat storage; it keeps the context and key and stores nothing.
package unnamed;

import android.content.Context;

public final class AppSettingsStore {
    public final Context context;
    public final String persistenceKey;

    public AppSettingsStore(Context context, String persistenceKey) {
        this.context = context;
        this.persistenceKey = persistenceKey;
    }
}
