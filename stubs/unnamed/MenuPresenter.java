// Stands in for androidx.appcompat MenuItemHoverListener as CascadingMenuPopup implements it: hover enter and exit.
package unnamed;

import android.view.MenuItem;

public interface MenuPresenter {
    void cancelMessages(MenuBuilder menu, MenuItem item);

    void postDelayed(MenuBuilder menu, MenuPayload payload);
}
