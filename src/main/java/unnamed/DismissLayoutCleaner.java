/*
 * When the popup is dismissed, detaches the given global layout listener from the anchor view's
 * tree observer, so the listener gets no more layout callbacks once the popup is gone.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class DismissLayoutCleaner implements PopupWindow.OnDismissListener {
    public final DropdownPopup anchor;
    public final PopupLayoutListener layoutListener;

    public DismissLayoutCleaner(DropdownPopup anchor, PopupLayoutListener layoutListener) {
        this.anchor = anchor;
        this.layoutListener = layoutListener;
    }

    @Override
    public final void onDismiss() {
        DropdownPopup anchor = this.anchor;
        ViewTreeObserver viewTreeObserver = anchor.anchorView.getViewTreeObserver();
        // The observer can be null, and then there is nothing to detach.
        if (viewTreeObserver != null) {
            viewTreeObserver.removeGlobalOnLayoutListener(this.layoutListener);
        }
    }
}
