// Stands in for datatransport's Logging: debug messages under a "TRuntime." tag.
package unnamed;

import android.util.Log;

public abstract class Logging {
    public static String getTag(String tag) {
        return "TRuntime." + tag;
    }

    public static void d(String tag, String format, Object arg) {
        String fullTag = getTag(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, arg));
        }
    }
}
