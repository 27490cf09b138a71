/*
 * Insets wrapper that passes its parent and the platform WindowInsets straight to WindowInsetsBase
 * and adds nothing.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsImpl extends WindowInsetsBase {
    public WindowInsetsImpl(final WindowInsetsCompat parentInfo, final WindowInsets windowInsets) {
        super(parentInfo, windowInsets);
    }
}
