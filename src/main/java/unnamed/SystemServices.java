package unnamed;

import android.content.pm.PackageManager;

public abstract class SystemServices {
    public static PackageManager packageManager() {
        return ApplicationHolder.get().getPackageManager();
    }
}
