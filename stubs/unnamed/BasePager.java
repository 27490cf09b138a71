// Stands in for androidx.viewpager ViewPager: a pager whose pages are its children, with its scroll state; only the current page shows.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class BasePager extends FrameLayout {
    /** 0 idle, 1 dragging, 2 settling. */
    public int scrollState;
    public int currentItem;

    public BasePager(Context context) {
        super(context);
    }

    public BasePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollState(int scrollState) {
        this.scrollState = scrollState;
    }

    /** Shows the current page and hides the others (ViewPager's populate). */
    public void reset() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Other pages become GONE here, whereas ViewPager lays offscreen pages out beside the
            // current one.
            child.setVisibility(i == currentItem ? View.VISIBLE : View.GONE);
        }
    }
}
