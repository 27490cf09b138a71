// Stands in for androidx.core MenuHostHelper's entry: a menu provider registered on a toolbar.
package unnamed;

import android.view.MenuItem;

public final class MenuListenerEntry {
    /** androidx.core MenuProvider as the toolbar asks it about a chosen item. */
    public interface Provider {
        boolean onItemSelected(MenuItem item);
    }

    public final Provider provider;

    public MenuListenerEntry(Provider provider) {
        this.provider = provider;
    }
}
