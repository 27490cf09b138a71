/*
 * Each Lazy looks up its service from the application held by ApplicationHolder on first access
 * and caches it, while the package manager is fetched fresh on every call. WifiManager is taken
 * from the application context.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class SystemServices {
    public static final Lazy powerManager = LazyKt.lazy(() -> ApplicationHolder.get().getSystemService(PowerManager.class));

    public static final Lazy wifiManager = LazyKt.lazy(() -> ApplicationHolder.get().getApplicationContext().getSystemService(WifiManager.class));

    public static final Lazy clipboardManager = LazyKt.lazy(() -> ApplicationHolder.get().getSystemService(ClipboardManager.class));

    public static PackageManager packageManager() {
        return ApplicationHolder.get().getPackageManager();
    }
}
