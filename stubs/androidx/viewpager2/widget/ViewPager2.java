// Stands in for androidx.viewpager2 ViewPager2: a pager that shows the page its adapter binds for the current item, moves
// to the next or previous one on a horizontal swipe (while user input is enabled), and tells its page-change callbacks of a
// new page.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ViewPager2 extends FrameLayout {
    private int currentItem;
    private boolean userInputEnabled = true;
    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    private float downX;
    private float downY;

    public ViewPager2(Context context) {
        super(context);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // The adapter's recyclerView stays unset here, so its notifyDataSetChanged does not redraw
        // this pager, unlike the library's.
        this.adapter = adapter;
        showCurrentPage();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored here and the page changes at once, whereas the library scrolls to it
     * when asked.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter != null) {
            if (adapter.getItemCount() <= 0) {
                return;
            }
            item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        }
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        showCurrentPage();
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.onPageSelected(item);
        }
    }

    @SuppressWarnings("unchecked")
    private void showCurrentPage() {
        removeAllViews();
        if (adapter == null || currentItem >= adapter.getItemCount()) {
            return;
        }
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(currentItem));
        adapter.onBindViewHolder(holder, currentItem);
        addView(holder.itemView);
    }

    /** A drag that is horizontal and past the paging slop is the pager's, not its page's. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        return userInputEnabled && isSwipe(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && userInputEnabled && isSwipe(event)) {
            setCurrentItem(currentItem + (event.getX() < downX ? 1 : -1), true);
        }
        return userInputEnabled;
    }

    private boolean isSwipe(MotionEvent event) {
        float dx = Math.abs(event.getX() - downX);
        return dx > ViewConfiguration.get(getContext()).getScaledPagingTouchSlop() && dx > Math.abs(event.getY() - downY);
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }

    public boolean isUserInputEnabled() {
        // Always true here, as nothing changes it; the library's setUserInputEnabled can turn it
        // off.
        return userInputEnabled;
    }

    /** Re-applies the page transformer to the pages; no transformer can be set on this stand-in, so none changes. */
    public void requestTransform() {
    }
}
