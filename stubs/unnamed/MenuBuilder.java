// Stands in for androidx.appcompat MenuBuilder, as menu callbacks name it.
package unnamed;

public class MenuBuilder {
    /** Set once the menu is closed. */
    public boolean closed;

    public void close(boolean closeAllMenus) {
        closed = true;
    }

    /** This stand-in holds no items, so no item action is performed. */
    public boolean performItemAction(MenuPayload item, int flags) {
        return false;
    }
}
