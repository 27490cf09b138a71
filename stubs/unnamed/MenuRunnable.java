// Stands in for androidx.appcompat CascadingMenuPopup's delayed submenu hover: closes the next shown menu, then opens the hovered item.
package unnamed;

public final class MenuRunnable implements Runnable {
    public final Object host;
    public final MenuEntry next;
    public final MenuPayload item;
    public final MenuBuilder menu;
    public final int kind;

    public MenuRunnable(Object host, MenuEntry next, MenuPayload item, MenuBuilder menu, int kind) {
        this.host = host;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close(false);
        }
        // This skips androidx's check that the item is enabled and has a submenu.
        menu.performItemAction(item, 4);
    }
}
