/*
 * Chooses between the WindowInsetsController API on API 30 and later and the older system UI
 * visibility flags below it, keeping the same swipe-to-peek behavior on both paths.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/**
 * Hides and shows the system bars of a window for immersive viewing.
 */
public class SystemUiController {
    public final Window window;

    public SystemUiController(Window window) {
        this.window = window;
    }

    /** Hides the status and navigation bars; a swipe from the edge shows them for a moment. */
    public void hideSystemUi() {
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController controller = window.getInsetsController();
            // A null controller leaves the bars as they are.
            if (controller != null) {
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                controller.hide(WindowInsets.Type.systemBars());
            }
        } else {
            // The LAYOUT flags lay the content out as if the bars were hidden, so it does not jump
            // when they appear; IMMERSIVE_STICKY lets a swipe show them briefly.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}
