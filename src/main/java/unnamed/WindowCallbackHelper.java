/*
 * Forwards a pointer capture change to a window callback through one static method.
 */
package unnamed;

import android.view.Window;

public abstract class WindowCallbackHelper {
    public static void dispatchPointerCaptureChanged(final Window.Callback callback, final boolean hasCapture) {
        callback.onPointerCaptureChanged(hasCapture);
    }
}
