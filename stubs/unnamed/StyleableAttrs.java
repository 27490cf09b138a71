// Stands in for androidx.core R.styleable.ColorStateListItem (android:color, android:alpha, android:lStar, alpha, lStar).
package unnamed;

import com.mengniu.files.R;

public final class StyleableAttrs {
    public static final int[] COLOR_STATE_LIST_ITEM = {
        android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha, R.attr.lStar
    };
}
