// Stands in for appcompat's merged popup holder: the delegate whose action-mode popup it shows, as a showable menu.
package unnamed;

import android.widget.PopupWindow;

public class PopupHolder implements MenuPopup {
    public AppCompatDelegateImpl delegate;
    public PopupWindow popup;

    @Override
    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    @Override
    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
        }
    }
}
