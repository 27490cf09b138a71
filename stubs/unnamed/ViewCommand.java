// Stands in for androidx.core AccessibilityViewCommand: an accessibility action performed on a view.
package unnamed;

import android.view.View;

public interface ViewCommand {
    /**
     * Takes only the view, where AccessibilityViewCommand's perform also takes the command
     * arguments.
     */
    boolean accepts(View view);
}
