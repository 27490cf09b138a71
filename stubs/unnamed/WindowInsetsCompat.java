// Stands in for androidx.core WindowInsetsCompat: the platform insets it wraps.
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsCompat {
    public final WindowInsets insets;

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }
}
