/*
 * Sets a window-insets listener by forwarding straight to the platform View method.
 */
package unnamed;

/**
 * Shared static helpers merged into one holder.
 */
public abstract class ViewInsetsHelper {
    /** ViewCompat.setOnApplyWindowInsetsListener. */
    public static void setOnApplyWindowInsetsListener(android.view.View view, android.view.View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
