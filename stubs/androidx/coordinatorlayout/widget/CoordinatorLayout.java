// Stands in for androidx.coordinatorlayout CoordinatorLayout: a frame that stacks its children; of the behaviours, the
// app bar's: a vertical nested scroll of a list below it scrolls its AppBarLayout away first and back last.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Extends FrameLayout and handles only the app bar's scrolling; androidx's CoordinatorLayout is a
 * ViewGroup that hands nested scrolls to each child's Behavior.
 */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static AppBarLayout findAppBar(View view) {
        if (view instanceof AppBarLayout) {
            return (AppBarLayout) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AppBarLayout appBar = findAppBar(((ViewGroup) view).getChildAt(i));
                if (appBar != null) {
                    return appBar;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return (axes & SCROLL_AXIS_VERTICAL) != 0 && findAppBar(this) != null;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if (dy > 0) {
            consumed[1] = findAppBar(this).scrollBehind(dy);
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (dyUnconsumed < 0) {
            findAppBar(this).scrollBehind(dyUnconsumed);
        }
    }
}
