// Stands in for androidx.appcompat MenuPopupHelper: gives the popup it shows.
package unnamed;

public class PopupSource {
    public final PopupHolder popup;

    public PopupSource(PopupHolder popup) {
        this.popup = popup;
    }

    public PopupHolder getPopup() {
        return popup;
    }
}
