/*
 * Reaches the running Application through reflection on ActivityThread; contentResolver looks it
 * up again on each call instead of caching it.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;

/**
 * The application's content resolver and class loader.
 */
public abstract class AppGlobals {
    /**
     * The loader of this class, captured once when the class initialises.
     */
    public static final ClassLoader classLoader = AppGlobals.class.getClassLoader();

    public static ContentResolver contentResolver() {
        return application().getContentResolver();
    }

    /** The current Application, taken from ActivityThread. */
    public static Context application() {
        try {
            // currentApplication is static, hence the null receiver; any reflective failure is
            // wrapped in IllegalStateException.
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
