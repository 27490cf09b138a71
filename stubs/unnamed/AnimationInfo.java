// Stands in for androidx.transition Transition.AnimationInfo: what a running animator animates.
package unnamed;

import android.view.View;
import android.view.WindowId;

/**
 * Lacks the transition name field that the androidx class keeps.
 */
public class AnimationInfo {
    public View mView;
    public TransitionValues mValues;
    public WindowId mWindowId;
    public Transition mTransition;

    public AnimationInfo(View view, TransitionValues values, WindowId windowId, Transition transition) {
        this.mView = view;
        this.mValues = values;
        this.mWindowId = windowId;
        this.mTransition = transition;
    }
}
