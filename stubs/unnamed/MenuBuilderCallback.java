// Stands in for androidx.appcompat MenuBuilder.Callback as ActionMenuView and Toolbar implement it.
package unnamed;

import android.view.MenuItem;

public interface MenuBuilderCallback {
    void removeAll(MenuBuilder menu);

    boolean dispatchMenuItem(MenuBuilder menu, MenuItem item);
}
