package unnamed;

/**
 * A popup menu with the handler of its items.
 */
public final class PopupMenuHolder {
    public MenuHandler handler;

    public PopupMenuHolder(MenuHandler handler) {
        this.handler = handler;
    }
}
