// Stands in for androidx.appcompat ActionMenuPresenter.ActionMenuPopupCallback: gives the presenter's action-button popup.
package unnamed;

public class ActionMenuPopupCallback extends PopupCallback {
    public final ActionItemHelper presenter;

    public ActionMenuPopupCallback(ActionItemHelper presenter) {
        this.presenter = presenter;
    }
}
