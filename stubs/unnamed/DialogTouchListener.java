// Stands in for material InsetDialogOnTouchListener: a touch outside the inset dialog area goes to the dialog as ACTION_OUTSIDE.
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public class DialogTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final Rect insets;

    public DialogTouchListener(Dialog dialog, Rect insets) {
        this.dialog = dialog;
        this.insets = insets;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        View content = view.findViewById(android.R.id.content);
        if (content == null) {
            return false;
        }
        int left = insets.left + content.getLeft();
        int top = insets.top + content.getTop();
        RectF area = new RectF(left, top, left + content.getWidth() - insets.left - insets.right,
                top + content.getHeight() - insets.top - insets.bottom);
        if (area.contains(event.getX(), event.getY())) {
            return false;
        }
        // Before Android P, material also turns this into an ACTION_DOWN placed beyond the touch
        // slop; this stub never does.
        MotionEvent outside = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            outside.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        boolean handled = dialog.onTouchEvent(outside);
        outside.recycle();
        return handled;
    }
}
