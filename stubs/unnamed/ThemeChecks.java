// Stands in for material ThemeEnforcement and appcompat ThemeUtils.checkAppCompatTheme: checks that the theme sets what the widgets read.
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.mengniu.files.R;

public final class ThemeChecks {
    /** The component needs a Material theme: one that sets colorSurface. */
    public static void checkTheme(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Checks unconditionally; material's ThemeEnforcement checks only when the style sets
        // enforceMaterialTheme.
        if (!context.getTheme().resolveAttribute(R.attr.colorSurface, new TypedValue(), true)) {
            throw new IllegalArgumentException("The style on this component requires your app theme to be Theme.MaterialComponents (or a descendant).");
        }
    }

    /** Every text appearance index given must be set by the style. */
    public static void checkAttributes(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr, int defStyleRes, int[] textAppearanceIndices) {
        TypedArray a = context.obtainStyledAttributes(attrs, styleable, defStyleAttr, defStyleRes);
        try {
            // Checks unconditionally; material checks text appearances only when the style sets
            // enforceTextAppearance.
            for (int index : textAppearanceIndices) {
                if (a.getResourceId(index, -1) == -1) {
                    throw new IllegalArgumentException("This component requires that you specify a valid TextAppearance attribute.");
                }
            }
        } finally {
            a.recycle();
        }
    }

    /** Logs when the theme lacks the widget styles that the view reads; the view still works. */
    public static void checkTheme(Context context, View view) {
        if (!context.getTheme().resolveAttribute(R.attr.ratingBarStyle, new TypedValue(), true)) {
            Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
        }
    }
}
