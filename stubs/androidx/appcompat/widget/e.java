// Stands in for an appcompat widget kept under its obfuscated name `e`: a view group whose background follows whether it holds focus.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

public class e extends LinearLayout {
    public e(Context context) {
        super(context);
    }

    /** Sets the background's state to focused or not, as focus now is, and redraws. */
    public void updateFocusedState() {
        Drawable background = getBackground();
        if (background != null) {
            background.setState(hasFocus() ? FOCUSED_STATE_SET : EMPTY_STATE_SET);
        }
        invalidate();
    }
}
