// Stands in for androidx.core SupportMenuItem: a menu item of the support library.
package unnamed;

public interface CompatMenuItem extends android.view.MenuItem {
}
