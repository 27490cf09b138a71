// Stands in for androidx.core ViewCompat.Api30Impl: the state description of API 30.
package unnamed;

import android.view.View;

public final class ViewTextHelper {
    /** getStateDescription. */
    public static CharSequence getTooltipText(View view) {
        return view.getStateDescription();
    }

    public static void setTooltipText(View view, CharSequence value) {
        view.setStateDescription(value);
    }
}
