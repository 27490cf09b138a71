// Stands in for androidx.appcompat ActionMenuItemView: an action bar item with its menu item, invoker and popup callback.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.MenuItem;
import android.widget.TextView;

import unnamed.ItemChecker;
import unnamed.ItemInvoker;

public class ActionMenuItemView extends TextView {
    public ItemInvoker mPopupCallback;
    public ItemChecker mItemInvoker;
    public MenuItem mItemData;

    public ActionMenuItemView(Context context) {
        super(context);
    }
}
