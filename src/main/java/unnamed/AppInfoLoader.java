/*
 * Looks up the installed-package record for a package key, for a loader that pairs it with an
 * icon. The base loader gets a pixel size from a dimension resource, the application, and true.
 */
package unnamed;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.mengniu.files.R;
import kotlin.Pair;

public final class AppInfoLoader extends IconLoaderBase
{
    public final Application application;
    
    public AppInfoLoader(final Application application) {
        super(application.getResources().getDimensionPixelSize(R.dimen.badge_size_plus_1dp), application, true);
        this.application = application;
    }
    
    @Override
    public final Pair load(final Object key) throws PackageManager.NameNotFoundException {
        final PackageKey packageKey = (PackageKey)key;
        // MATCH_UNINSTALLED_PACKAGES lets the lookup also find packages that are uninstalled but
        // still have data. An unknown name throws NameNotFoundException to the caller.
        final ApplicationInfo info = this.application.getPackageManager().getApplicationInfo(packageKey.packageName, PackageManager.MATCH_UNINSTALLED_PACKAGES);
        // The second element of the pair is null here.
        return new Pair(info, null);
    }
}
