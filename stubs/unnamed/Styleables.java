// Stands in for material R.styleable: the MaterialAlertDialog attributes (backgroundInsetBottom, End, Start, Top, backgroundTint).
package unnamed;

import com.mengniu.files.R;

public final class Styleables {
    public static final int[] MATERIAL_ALERT_DIALOG = {
        R.attr.backgroundInsetBottom, R.attr.backgroundInsetEnd, R.attr.backgroundInsetStart,
        R.attr.backgroundInsetTop, R.attr.backgroundTint
    };
}
