// Stands in for androidx.appcompat Toolbar: the platform Toolbar under the appcompat name.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.MenuHostHelper;

import unnamed.MenuItemClickListener;

public class Toolbar extends android.widget.Toolbar {
    /** The menu providers (obfuscated name kept: androidx keeps its MenuHostHelper private). */
    public final MenuHostHelper A2 = new MenuHostHelper();
    /** The item-click listener (obfuscated name kept: androidx has no public getter). */
    public MenuItemClickListener C2;
    /** The menu view (mMenuView in androidx, kept as a field). */
    public ActionMenuView menuView;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
