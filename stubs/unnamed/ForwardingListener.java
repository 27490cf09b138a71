// Stands in for androidx.appcompat ForwardingListener: forwards a drag from a view into its popup.
package unnamed;

import android.view.View;

public abstract class ForwardingListener {
    public final View src;

    public ForwardingListener(View src) {
        this.src = src;
    }

    public abstract MenuPopup getPopup();

    /** Shows the popup; true when it is showing. */
    public boolean onForwardingStarted() {
        // Never shows a hidden popup and returns whether it already shows; androidx shows it and
        // returns true.
        MenuPopup popup = getPopup();
        return popup != null && popup.isShowing();
    }

    /** Dismisses the popup. */
    public boolean onForwardingStopped() {
        MenuPopup popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }
}
