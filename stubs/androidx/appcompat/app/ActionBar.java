// Stands in for androidx.appcompat ActionBar over a Toolbar (ToolbarActionBar): the Up button shows an arrow and hands its
// click to the activity; the options menu is filled into the toolbar again when invalidated.
package androidx.appcompat.app;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toolbar;

/**
 * androidx's ActionBar is abstract; here it is a concrete class built straight from a toolbar, an
 * Up icon and a click listener.
 */
public class ActionBar {
    public final Toolbar toolbar;
    public final Drawable upIndicator;
    public final View.OnClickListener upListener;
    public boolean homeAsUp;
    /** Fills the toolbar's menu from the activity (ToolbarActionBar's mMenuInvalidator). */
    public Runnable menuInvalidator;

    public ActionBar(Toolbar toolbar, Drawable upIndicator, View.OnClickListener upListener) {
        this.toolbar = toolbar;
        this.upIndicator = upIndicator;
        this.upListener = upListener;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        homeAsUp = showHomeAsUp;
        toolbar.setNavigationIcon(showHomeAsUp ? upIndicator : null);
        toolbar.setNavigationOnClickListener(showHomeAsUp ? upListener : null);
    }

    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }

    /** The menu is filled again after the current message. */
    public void invalidateOptionsMenu() {
        toolbar.removeCallbacks(menuInvalidator);
        toolbar.post(menuInvalidator);
    }
}
