// Stands in for androidx ContextCompat.createDeviceProtectedStorageContext.
package unnamed;

import android.content.Context;

public abstract class ContextHelper {
    public static Context createDeviceProtectedStorageContext(Context context) {
        // Needs API 24; ContextCompat returns null below it.
        return context.createDeviceProtectedStorageContext();
    }
}
