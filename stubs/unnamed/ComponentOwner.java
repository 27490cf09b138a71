// Stands in for androidx.core KeyEventDispatcher.Component: the activity's own key dispatch, below the unhandled-key hook.
package unnamed;

import android.view.KeyEvent;

public interface ComponentOwner {
    boolean superDispatchKeyEvent(KeyEvent keyEvent);
}
