// Stands in for material BottomSheetBehavior: settles a sheet at the top of the state it is given.
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    public int state = STATE_COLLAPSED;
    public int peekHeight;
    public int parentHeight;
    /** The drag helper that settles the sheet, once one is made. */
    public unnamed.DragHelper viewDragHelper;

    /** Moves the sheet to the top of the given state and takes that state. */
    public void startSettling(View child, int state, boolean isReleasingView) {
        int top;
        if (state == STATE_EXPANDED) {
            top = 0;
        } else if (state == STATE_HIDDEN) {
            top = parentHeight;
        } else {
            top = parentHeight - peekHeight;
        }
        // Jumps straight to the top, with no settling animation or settling state as in the
        // library.
        child.offsetTopAndBottom(top - child.getTop());
        this.state = state;
    }

    /** Takes the state without moving the sheet. */
    public void setStateInternal(int state) {
        this.state = state;
    }
}
