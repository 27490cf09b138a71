// Stands in for androidx.appcompat CascadingMenuPopup.CascadingMenuInfo: one shown menu of a cascade.
package unnamed;

public final class MenuEntry {
    public final MenuBuilder menu;

    public MenuEntry(MenuBuilder menu) {
        this.menu = menu;
    }
}
