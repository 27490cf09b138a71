// Stands in for androidx.appcompat ActionMenuPresenter: its action-button and overflow popups and the posted open.
package unnamed;

public class ActionItemHelper {
    public PopupSource actionButtonPopup;
    public PopupSource overflowPopup;
    public Runnable pendingOpen;
    public boolean overflowShown;

    public boolean showOverflowMenu() {
        overflowShown = true;
        return true;
    }

    public boolean hideOverflowMenu() {
        overflowShown = false;
        if (overflowPopup != null && overflowPopup.getPopup() != null) {
            overflowPopup.getPopup().dismiss();
        }
        return true;
    }
}
