// Stands in for androidx.appcompat ActionMenuItemView: an action bar item with its menu item, invoker and popup callback.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.MenuItem;
import android.widget.TextView;

import unnamed.ItemInvoker;
import unnamed.PopupCallback;

/**
 * Extends the platform TextView here, where androidx's ActionMenuItemView extends
 * AppCompatTextView.
 */
public class ActionMenuItemView extends TextView {
    public PopupCallback mPopupCallback;
    public ItemInvoker mItemInvoker;
    public MenuItem mItemData;

    public ActionMenuItemView(Context context) {
        super(context);
    }
}
