/*
 * When the activity's context becomes available, calls getDelegate on it and discards the result,
 * so the call matters only for what getDelegate does.
 */
package unnamed;

import android.content.Context;

/**
 * AppCompatActivity's context-available hook: the delegate is created (and the night mode applied) before onCreate.
 */
public final class OnContextAvailableHook implements OnContextAvailable {
    /**
     * Held from construction so the callback can reach the activity later.
     */
    public final BaseActivity activity;

    public OnContextAvailableHook(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.getDelegate();
    }
}
