// Stands in for androidx.appcompat ActionMenuView: a row of menu items with the menu-builder callback and item-click listener it hands on to.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.MenuItemCallback;
import unnamed.MenuBuilderCallback;

/**
 * Extends the platform LinearLayout, where androidx's ActionMenuView extends LinearLayoutCompat.
 */
public class ActionMenuView extends LinearLayout {
    /** The menu-builder callback (private in androidx, kept as a field). */
    public MenuBuilderCallback mMenuBuilderCallback;
    /** The item-click listener (private in androidx, kept as a field). */
    public MenuItemCallback mOnMenuItemClickListener;
    /** The presenter of its action buttons and overflow. */
    public unnamed.ActionItemHelper mPresenter;

    public ActionMenuView(Context context) {
        super(context);
    }

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
