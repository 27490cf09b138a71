// Stands in for androidx.appcompat ForwardingListener: forwards a drag from a view into its popup.
package unnamed;

import android.view.View;

public abstract class ActionProviderWrapper {
    public final View src;

    public ActionProviderWrapper(View src) {
        this.src = src;
    }

    public abstract MenuPopup getPopup();

    /** onForwardingStarted: shows the popup; true when it is showing. */
    public boolean performDefaultAction() {
        MenuPopup popup = getPopup();
        return popup != null && popup.isShowing();
    }

    /** onForwardingStopped: dismisses the popup. */
    public boolean onPerformDefaultAction() {
        MenuPopup popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }
}
