// Stands in for androidx.appcompat ActionMenuView.OnMenuItemClickListener.
package unnamed;

import android.view.MenuItem;

public interface MenuItemCallback {
    boolean onMenuItemClick(MenuItem item);
}
