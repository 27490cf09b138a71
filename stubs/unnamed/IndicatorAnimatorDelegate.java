// Stands in for material IndeterminateAnimatorDelegate: the animator, colour cycle and completion callback of a progress indicator.
package unnamed;

import android.animation.Animator;
import android.graphics.drawable.Drawable;

public class IndicatorAnimatorDelegate {
    public Animator animator;
    public AnimationCompleteCallback completeCallback;
    public Drawable drawable;
    public int colorIndex;
    public IndicatorSpec spec;
    public boolean colorsDirty;

    public void cancelImmediately() {
        if (animator != null) {
            animator.cancel();
        }
    }
}
