/*
 * Queues a Runnable for a view's next animation frame.
 */
package unnamed;

import android.view.View;

/**
 * Shared view helpers merged into one holder.
 */
public abstract class ViewUtils {
    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
