// Stands in for androidx.appcompat ActionMode.Callback, as the action bar calls it.
package unnamed;

import android.view.ActionMode;

public interface ActionModeCallback {
    void onDestroyActionMode(ActionMode mode);
}
