// Stands in for androidx.appcompat ActionMenuItemView.PopupCallback.
package unnamed;

/**
 * Lacks the abstract getPopup that appcompat's PopupCallback declares.
 */
public abstract class PopupCallback {
}
