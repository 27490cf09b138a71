// Stands in for androidx.appcompat ToolbarActionBar's menu holder: the toolbar whose menu is the options menu, and the
// window callback that fills the menu and gets its item clicks.
package unnamed;

import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

public final class MenuHolder {
    public final android.view.Window.Callback callback;
    public final DecorToolbar decorToolbar;

    public MenuHolder(Toolbar toolbar, android.view.Window.Callback callback) {
        this.decorToolbar = new DecorToolbar(toolbar);
        this.callback = callback;
    }

    /** The action bar's menu: the toolbar's own, which shows its items as action buttons or in the overflow. */
    public Menu ensureMenu() {
        // Unlike androidx, this sets no menu callbacks on the toolbar before returning its menu.
        return decorToolbar.toolbar.getMenu();
    }
}
