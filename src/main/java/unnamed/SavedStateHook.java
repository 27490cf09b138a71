/*
 * Each saveState call returns a new empty Bundle, so the state saved under this provider never
 * carries data.
 */
package unnamed;

import android.os.Bundle;

/**
 * AppCompatActivity's saved-state provider: the delegate keeps nothing across restarts here, so its bundle is empty.
 */
public final class SavedStateHook implements StateProvider {
    public final BaseActivity activity;

    public SavedStateHook(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bundle saveState() {
        return new Bundle();
    }
}
