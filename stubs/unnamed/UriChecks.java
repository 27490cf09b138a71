// Stands in for coil's check of asset URIs.
package unnamed;

import android.net.Uri;

public abstract class UriChecks {
    /** A file URI whose first path segment is android_asset. */
    public static boolean isSupported(Uri uri) {
        return "file".equals(uri.getScheme()) && "android_asset".equals(uri.getPathSegments().isEmpty() ? null : uri.getPathSegments().get(0));
    }
}
