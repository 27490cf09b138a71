// Stands in for material BottomSheetBehavior.StateSettlingTracker: posts one settle step per frame until the sheet reaches its target state.
package unnamed;

import android.view.View;

public class SettlingTracker {
    public final Object behavior;
    public final View view;
    public int targetState;
    public boolean posted;
    private final Runnable continueSettling = new TaskRunnable(1, this);

    public SettlingTracker(Object behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    public void continueSettlingToState(int targetState) {
        this.targetState = targetState;
        if (!posted) {
            view.postOnAnimation(continueSettling);
            posted = true;
        }
    }
}
