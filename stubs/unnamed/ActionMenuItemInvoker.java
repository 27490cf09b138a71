// Stands in for androidx.appcompat ActionMenuPresenter.ActionMenuPopupCallback: gives the presenter's action-button popup.
package unnamed;

public class ActionMenuItemInvoker extends ItemInvoker {
    public final ActionItemHelper presenter;

    public ActionMenuItemInvoker(ActionItemHelper presenter) {
        this.presenter = presenter;
    }
}
