// Stands in for androidx.appcompat MenuBuilder, as menu callbacks name it: a Menu (the items come from the subclass).
package unnamed;

public abstract class MenuBuilder implements android.view.Menu {
    /** Set once the menu is closed. */
    public boolean closed;

    /**
     * This only sets the flag, while androidx also tells its presenters that the menu closed.
     */
    public void close(boolean closeAllMenus) {
        closed = true;
    }

    /** This stand-in holds no items, so no item action is performed. */
    public boolean performItemAction(MenuPayload item, int flags) {
        return false;
    }
}
