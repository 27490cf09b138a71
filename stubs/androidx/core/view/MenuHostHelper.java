// Stands in for androidx.core MenuHostHelper: the menu providers a toolbar asks before its own item-click listener.
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper {
    /** The registered providers (obfuscated name kept: androidx keeps them private). */
    public final CopyOnWriteArrayList q = new CopyOnWriteArrayList();
}
