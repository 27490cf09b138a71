/*
 * An abstract listener bound to a speed-dial view, typed Object. Subclasses implement onToggle,
 * which receives true when the menu opens and false when it closes.
 */
package unnamed;

/**
 * Follows the speed-dial menu of a file list: the owner learns when the menu opens or closes.
 */
public abstract class FabMenuController {
    public final Object speedDialView;

    protected FabMenuController(Object speedDialView) {
        this.speedDialView = speedDialView;
    }

    public abstract void onToggle(boolean open);
}
