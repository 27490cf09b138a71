// Stands in for androidx.core ViewCompat.Api28Impl: the accessibility properties of API 28, read and written on the view.
package unnamed;

import android.view.View;

public final class ViewCompatHelper {
    /** isScreenReaderFocusable. */
    public static Boolean getActivated(View view) {
        return view.isScreenReaderFocusable();
    }

    public static void setActivated(View view, Boolean value) {
        view.setScreenReaderFocusable(value != null && value);
    }

    /** getAccessibilityPaneTitle. */
    public static CharSequence getContentDescription(View view) {
        return view.getAccessibilityPaneTitle();
    }

    public static void setContentDescription(View view, CharSequence value) {
        view.setAccessibilityPaneTitle(value);
    }

    /** isAccessibilityHeading. */
    public static Boolean getHidden(View view) {
        return view.isAccessibilityHeading();
    }

    public static void setHidden(View view, Boolean value) {
        view.setAccessibilityHeading(value != null && value);
    }
}
