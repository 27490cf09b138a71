// Stands in for the foreground-drawable helper's tint state: the tint list and mode and whether each was set.
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public final class TintInfo {
    public final int kind;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintList;
    public boolean hasTintMode;

    public TintInfo(int kind) {
        this.kind = kind;
    }
}
