/*
 * The contract through which a menu presenter reports menus closing and submenus opening.
 */
package unnamed;

public interface MenuPresenterCallback {
    /**
     * Told when a MenuBuilder closes; onOpenSubMenu answers whether a submenu's opening was handled.
     */
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuBuilder menu);
}
