// Stands in for androidx.viewpager2 ViewPager2: a pager that keeps its current page and whether user input may move it.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager2 extends FrameLayout {
    private int currentItem;
    private boolean userInputEnabled = true;

    public ViewPager2(Context context) {
        super(context);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        currentItem = item;
    }

    public boolean isUserInputEnabled() {
        return userInputEnabled;
    }

    /** Re-applies the page transformer to the pages; no transformer can be set on this stand-in, so none changes. */
    public void requestTransform() {
    }
}
