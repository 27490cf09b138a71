// Stands in for androidx.appcompat MenuPopupHelper: gives the popup it shows.
package unnamed;

public class PopupSource {
    public final PopupHolder popup;

    public PopupSource(PopupHolder popup) {
        this.popup = popup;
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    /**
     * Gives null when unset, whereas MenuPopupHelper builds the popup on demand.
     */
    public PopupHolder getPopup() {
        return popup;
    }
}
