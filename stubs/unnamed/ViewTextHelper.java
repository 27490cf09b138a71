// Stands in for androidx.core ViewCompat.Api30Impl: the state description of API 30.
package unnamed;

import android.view.View;

public final class ViewTextHelper {
    public static CharSequence getStateDescription(View view) {
        return view.getStateDescription();
    }

    public static void setStateDescription(View view, CharSequence value) {
        view.setStateDescription(value);
    }
}
