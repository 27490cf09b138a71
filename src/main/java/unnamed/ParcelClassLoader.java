/*
 * Gives static code the application's ContentResolver through ActivityThread.currentApplication(),
 * so the Pairs resolver helpers need no Context passed in.
 */
package unnamed;

import android.app.ActivityThread;
import android.content.ContentResolver;

public abstract class ParcelClassLoader {
    /** The content resolver of the running application. */
    public static ContentResolver getContentResolver() {
        return ActivityThread.currentApplication().getContentResolver();
    }
}
