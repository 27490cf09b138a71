/*
 * Holds the single View that the system bars are hidden and shown for.
 */
package unnamed;

import android.view.View;

/**
 * The view whose system bars the image viewer hides and shows.
 */
public class ImmersiveHost {
    public final View view;

    public ImmersiveHost(View view) {
        this.view = view;
    }
}
