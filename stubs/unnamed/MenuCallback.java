// Stands in for androidx.appcompat MenuPopupHelper's menu callback: an item chosen, and the menu dismissed.
package unnamed;

import android.view.MenuItem;

public interface MenuCallback {
    boolean handleMenuItem(MenuBuilder menu, MenuItem item);

    void onDismiss(MenuBuilder menu);
}
