// Stands in for androidx.appcompat Toolbar: the platform Toolbar under the appcompat name.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.MenuHostHelper;

import unnamed.MenuItemClickListener;

/**
 * Extends the platform Toolbar, where androidx's Toolbar is its own ViewGroup subclass.
 */
public class Toolbar extends android.widget.Toolbar {
    /** The menu providers (private in androidx, kept as a field). */
    public final MenuHostHelper mMenuHostHelper = new MenuHostHelper();
    /** The item-click listener (private in androidx, kept as a field). */
    public MenuItemClickListener mOnMenuItemClickListener;
    /** The menu view (mMenuView in androidx, kept as a field). */
    public ActionMenuView menuView;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
