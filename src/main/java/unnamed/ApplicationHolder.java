/*
 * Looks up the current Application by reflection on each call, with no caching; a reflective
 * failure comes out as IllegalStateException.
 */
package unnamed;

import android.app.Application;

/**
 * The running application, taken from the framework's ActivityThread.
 */
public abstract class ApplicationHolder {
    public static Application get() {
        try {
            // A null result passes the cast unchanged.
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
