/*
 * Every operation is handed the ActionHost it works on; the item handler returns a boolean outcome
 * for the chosen menu item.
 */
package unnamed;

import android.view.MenuItem;

/**
 * The file list's selection action mode: shown, its items chosen, and ended.
 */
public interface MenuActions {
    void hide(ActionHost actionHost);

    void validate(ActionHost actionHost);

    void clearSelection(ActionHost actionHost);

    boolean onFileMenuItemSelected(ActionHost actionHost, MenuItem item);
}
