// Stands in for androidx.core WindowInsetsCompat.Impl29: the insets of a WindowInsetsCompat read from the platform insets.
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsBase {
    public final WindowInsetsCompat host;
    public final WindowInsets platformInsets;

    public WindowInsetsBase(WindowInsetsCompat host, WindowInsets platformInsets) {
        this.host = host;
        this.platformInsets = platformInsets;
    }

    public EdgeInsets getSystemWindowInsets() {
        return EdgeInsets.fromInsets(platformInsets.getSystemWindowInsets());
    }

}
