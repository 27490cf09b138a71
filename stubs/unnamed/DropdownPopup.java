// Stands in for androidx.appcompat AppCompatSpinner.DropdownPopup: the spinner it drops down from.
package unnamed;

import android.view.View;

public class DropdownPopup {
    public final View anchorView;

    public DropdownPopup(View anchorView) {
        this.anchorView = anchorView;
    }
}
