// Stands in for androidx.appcompat Toolbar's item-click listener on its ActionMenuView: menu providers first, then the toolbar's listener.
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarHost implements MenuItemCallback {
    public final Toolbar toolbar;

    public ToolbarHost(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        for (Object entry : toolbar.mMenuHostHelper.mMenuProviders) {
            if (((MenuListenerEntry) entry).provider.onItemSelected(item)) {
                return true;
            }
        }
        return toolbar.mOnMenuItemClickListener != null && toolbar.mOnMenuItemClickListener.onMenuItemClick(item);
    }
}
