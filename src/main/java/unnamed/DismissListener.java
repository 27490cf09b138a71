/*
 * Reacts to the dropdown closing by updating its owning controller. It marks the controller as
 * dismissed, records the uptime clock reading and unchecks its end icon.
 */
package unnamed;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

public final class DismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownController owner;

    public DismissListener(DropdownController dropdownController) {
        owner = dropdownController;
    }

    @Override
    public final void onDismiss() {
        DropdownController owner = this.owner;
        owner.dismissed = true;
        // Uses uptimeMillis, which is monotonic since boot, so the stored time cannot jump with
        // wall-clock changes.
        owner.lastDismissTime = SystemClock.uptimeMillis();
        owner.setEndIconChecked(false);
    }
}
