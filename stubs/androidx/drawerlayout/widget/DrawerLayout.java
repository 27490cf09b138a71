// Stands in for androidx.drawerlayout DrawerLayout: the first child is the content, a child with layout_gravity start is
// the drawer, shown over the content while open; while it is open, Back closes it (before the host's back stack).
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.BackCallback;
import unnamed.HostActivity;

/**
 * Extends FrameLayout and shows or hides the drawer at once by visibility; androidx's DrawerLayout
 * is a ViewGroup that slides the drawer in and out.
 */
public class DrawerLayout extends FrameLayout {
    public int lockMode;
    public int statusBarBackgroundColor;
    /** Enabled while the drawer is open; the host activity asks it first on Back while this view is attached. */
    public final BackCallback backCallback = new BackCallback(4, this);

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View drawer = findDrawer(Gravity.START);
        if (drawer != null) {
            drawer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getContext() instanceof HostActivity) {
            ((HostActivity) getContext()).backCallbacks.add(backCallback);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (getContext() instanceof HostActivity) {
            ((HostActivity) getContext()).backCallbacks.remove(backCallback);
        }
        super.onDetachedFromWindow();
    }

    public View findDrawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
            if (childGravity != -1 && (Gravity.getAbsoluteGravity(childGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK)
                    == (Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK)) {
                return child;
            }
        }
        return null;
    }

    public void setDrawerLockMode(int lockMode) {
        // Only stored here; in androidx a locked-closed or locked-open mode also closes or opens
        // the drawer.
        this.lockMode = lockMode;
    }

    public void setStatusBarBackgroundColor(int color) {
        this.statusBarBackgroundColor = color;
    }

    public void openDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        // A missing drawer is ignored here and in closeDrawer; androidx throws
        // IllegalArgumentException.
        if (drawer != null) {
            drawer.setVisibility(View.VISIBLE);
            drawer.bringToFront();
            backCallback.enabled = true;
        }
    }

    public void closeDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer != null) {
            drawer.setVisibility(View.GONE);
            backCallback.enabled = false;
        }
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && drawer.getVisibility() == View.VISIBLE;
    }
}
