// Stands in for androidx.appcompat Toolbar.OnMenuItemClickListener.
package unnamed;

import android.view.MenuItem;

public interface MenuItemClickListener {
    boolean onMenuItemClick(MenuItem item);
}
