// Stands in for androidx.core MenuHostHelper: the menu providers a toolbar asks before its own item-click listener.
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * androidx's MenuHostHelper constructor takes an invalidate-menu Runnable; this one takes none.
 */
public class MenuHostHelper {
    /** The registered providers (private in androidx, kept as a field). */
    public final CopyOnWriteArrayList mMenuProviders = new CopyOnWriteArrayList();
}
