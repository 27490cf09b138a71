package unnamed;

import android.app.Application;

/**
 * Shared static helpers merged into one holder.
 */
public abstract class ByteStrings {
    /** The running app's Application (ActivityThread.currentApplication). */
    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
