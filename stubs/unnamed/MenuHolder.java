// Stands in for androidx.appcompat ToolbarActionBar's menu holder: the window callback that gets item clicks, and the panel menu it fills.
package unnamed;

import android.content.Context;
import android.view.Menu;

public final class MenuHolder {
    public final android.view.Window.Callback callback;
    public final Context context;
    public DecorToolbar decorToolbar;
    private PanelMenu menu;

    public MenuHolder(android.view.Window.Callback callback) {
        this(null, callback);
    }

    public MenuHolder(Context context, android.view.Window.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /** The action bar's menu, made on first use. */
    public Menu ensureMenu() {
        if (menu == null) {
            menu = new PanelMenu(context);
        }
        return menu;
    }
}
