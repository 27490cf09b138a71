/*
 * Static access to app-wide Android objects: the PackageManager, taken from the running
 * application on each call, and the class loader that loaded this class.
 */
package unnamed;

import android.content.pm.PackageManager;

/**
 * Shared app-context helpers merged into one holder.
 */
public abstract class ContentResolverHolder {
    /** The running app's PackageManager. */
    public static PackageManager packageManager() {
        return ByteStrings.getApplication().getPackageManager();
    }

    /** The class loader of the app's classes, which parcels of the app's own types are read with. */
    public static final ClassLoader classLoader = ContentResolverHolder.class.getClassLoader();
}
