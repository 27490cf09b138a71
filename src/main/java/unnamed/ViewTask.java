/*
 * A Runnable that performs one of two deferred view actions, picked by the constructor used. One
 * sets a typeface and style on a TextView, the other makes a BottomSheetBehavior settle a view.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ViewTask implements Runnable {
    public final int mode;
    public final View view;
    public final Object target;
    /**
     * Holds the typeface style in mode 0 and the value passed on to startSettling in mode 1.
     */
    public final int style;

    // mode = 0: applies the typeface and style to the TextView
    public ViewTask(final TextView view, final Typeface typeface, final int style) {
        this.mode = 0;
        this.view = view;
        this.target = typeface;
        this.style = style;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ((TextView)this.view).setTypeface((Typeface)this.target, this.style);
                break;
            }
            // Every mode other than 0 takes this branch, and only the second constructor sets such
            // a mode, 1.
            default: {
                ((BottomSheetBehavior)this.target).startSettling(this.view, this.style, false);
                break;
            }
        }
    }

    // mode = 1: passes the view and value on to the BottomSheetBehavior
    public ViewTask(final BottomSheetBehavior target, final View view, final int style) {
        this.mode = 1;
        this.target = target;
        this.view = view;
        this.style = style;
    }
}
