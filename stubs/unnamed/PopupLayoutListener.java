// Stands in for the global-layout listener of androidx.appcompat AppCompatSpinner.DropdownPopup: re-shows the popup when the spinner moves.
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PopupWindow popup;

    public PopupLayoutListener(PopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onGlobalLayout() {
        // Never dismisses or re-measures the popup, unlike appcompat's listener.
        if (popup.isShowing()) {
            popup.update();
        }
    }
}
