// Stands in for material AppBarLayout: a vertical bar whose children scroll away together, telling listeners its offset.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {
    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();
    private int offset;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** How far the bar can scroll up: the height of its children. */
    public int getTotalScrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            // Every child counts here, whatever its scroll flags; the library counts only children
            // marked to scroll.
            range += getChildAt(i).getHeight();
        }
        return range;
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }

    /**
     * Its behaviour's part of a list's scroll by dy (up when positive), within the scroll range: the bar moves up or
     * back by its top margin, the views below it follow. Returns the part of dy taken.
     */
    public int scrollBehind(int dy) {
        int newOffset = Math.max(-getTotalScrollRange(), Math.min(0, offset - dy));
        int taken = offset - newOffset;
        if (taken != 0) {
            offset = newOffset;
            ((MarginLayoutParams) getLayoutParams()).topMargin = offset;
            requestLayout();
            for (OnOffsetChangedListener listener : new ArrayList<>(listeners)) {
                listener.onOffsetChanged(this, offset);
            }
        }
        return taken;
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
