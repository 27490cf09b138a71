/*
 * Shows text in upper case using a caller-chosen locale, leaving the underlying text untouched;
 * focus changes need no handling.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformation implements TransformationMethod {
    public Locale locale;

    @Override
    public final void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
    }

    @Override
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        if (charSequence != null) {
            // The locale field must be set before the view draws, because String.toUpperCase
            // throws NullPointerException on a null locale.
            return charSequence.toString().toUpperCase(this.locale);
        }
        return null;
    }
}
