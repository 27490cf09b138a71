/*
 * Removes a view from a WindowManager in stages. The three-argument constructor makes a mode-2
 * task, which invalidates the view and, on the next animation frame, runs a mode-1 task. That task
 * calls the dismiss callback and then removes the view. Mode 0 only posts a fresh mode-2 task to
 * the view's queue.
 */
package unnamed;

import android.view.View;
import android.view.WindowManager;

public final class ViewDismisser implements Runnable {
    // 0: post a mode-2 task, 1: run the callback and remove the view, 2: invalidate and schedule a mode-1 task
    public final int mode;
    public final View view;
    public final DismissCallback callback;
    public final WindowManager windowManager;

    public ViewDismisser(final View view, final DismissCallback callback, final WindowManager windowManager) {
        mode = 2;
        this.view = view;
        this.callback = callback;
        this.windowManager = windowManager;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                view.post(new ViewDismisser(view, callback, windowManager));
                break;
            case 1:
                try {
                    // removeView sits in finally, so the view is removed even when onDismiss
                    // throws; the exception then propagates.
                    callback.onDismiss();
                }
                finally {
                    windowManager.removeView(view);
                }
                break;
            default:
                view.invalidate();
                ViewUtils.postOnAnimation(view, new ViewDismisser(view, callback, windowManager, view));
                break;
        }
    }

    public ViewDismisser(final View view, final View view2, final DismissCallback callback, final WindowManager windowManager) {
        mode = 0;
        this.view = view2;
        this.callback = callback;
        this.windowManager = windowManager;
    }

    public ViewDismisser(final View view, final DismissCallback callback, final WindowManager windowManager, final View view2) {
        mode = 1;
        this.callback = callback;
        this.windowManager = windowManager;
        this.view = view2;
    }
}
