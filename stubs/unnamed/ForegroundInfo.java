// Stands in for the foreground-drawable helper's state: the drawable, its gravity, tint and bounds.
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

public final class ForegroundInfo {
    public final int kind;
    public Drawable drawable;
    public TintInfo tintInfo;
    public int gravity = Gravity.FILL;
    public final Rect containerBounds = new Rect();
    public final Rect drawableBounds = new Rect();

    public ForegroundInfo(int kind) {
        this.kind = kind;
    }
}
