// Stands in for androidx.recyclerview LinearLayoutManager: a vertical layout that may stack its items from the end.
package androidx.recyclerview.widget;

import android.view.View;

import unnamed.LayoutManagerUtils;

public class LinearLayoutManager extends LayoutManagerUtils {
    public boolean stackFromEnd;
    public RecyclerView recyclerView;

    /** Its caller passes 0; the list is vertical whatever the argument. */
    public LinearLayoutManager(int unused) {
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        this.stackFromEnd = stackFromEnd;
        if (recyclerView != null) {
            recyclerView.setGravity(stackFromEnd ? android.view.Gravity.BOTTOM : android.view.Gravity.TOP);
        }
    }

    @Override
    public int getChildCount() {
        return recyclerView == null ? 0 : recyclerView.getChildCount();
    }

    /** The view of the adapter position, or null when it is not laid out. */
    public View findViewByPosition(int position) {
        if (recyclerView == null || position < 0 || position >= recyclerView.getChildCount()) {
            return null;
        }
        // The child index is taken as the adapter position; the library looks the position up
        // among its laid-out children.
        return recyclerView.getChildAt(position);
    }
}
