/*
 * Builds, shows and returns a popup menu, sending each item click through a DispatchAdapter that
 * wraps a holder of the given handler.
 */
package unnamed;

import android.view.View;
import android.widget.PopupMenu;

/**
 * A popup menu with the handler of its items.
 */
public final class PopupMenuHolder {
    /**
     * Not final, so the handler can be swapped after the holder is built.
     */
    public MenuHandler handler;

    public PopupMenuHolder(MenuHandler handler) {
        this.handler = handler;
    }

    /** Shows the menu at the anchor; its items go to DispatchAdapter.handleMenuItem with the handler. */
    public static PopupMenu show(View anchor, int menuRes, MenuHandler handler) {
        PopupMenu popupMenu = new PopupMenu(anchor.getContext(), anchor);
        popupMenu.inflate(menuRes);
        // Each call creates a new holder and adapter, so menus never share a handler.
        DispatchAdapter callback = new DispatchAdapter(1, new PopupMenuHolder(handler));
        // Passes null as the first argument, and the result of handleMenuItem tells the menu
        // whether the click was handled.
        popupMenu.setOnMenuItemClickListener(item -> callback.handleMenuItem(null, item));
        popupMenu.show();
        // The menu is already showing when returned, so the caller can dismiss it later.
        return popupMenu;
    }
}
