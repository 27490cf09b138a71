/*
 * Keeps the header's top padding equal to the top system inset plus a fixed amount, and leaves the
 * other sides as they are.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Pads the home header below the status bar: its top padding is the top inset plus a fixed padding.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final int padding;

    public InsetsListener(int padding) {
        this.padding = padding;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // The padding is computed from the fixed amount rather than the current padding, so
        // repeated dispatches do not add up: an inset of 24 with padding 16 always gives 40.
        view.setPadding(view.getPaddingLeft(), insets.getSystemWindowInsetTop() + padding, view.getPaddingRight(), view.getPaddingBottom());
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
