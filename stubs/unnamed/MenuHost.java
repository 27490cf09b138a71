// Stands in for androidx.appcompat CascadingMenuPopup as its submenu hover handling reads it: the hover handler and the shown menus.
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class MenuHost {
    public final Handler handler;
    /** The shown menus (MenuEntry), outermost first. */
    public final ArrayList entries = new ArrayList();

    public MenuHost(Handler handler) {
        this.handler = handler;
    }
}
