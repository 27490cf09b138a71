// Stands in for material FloatingActionButtonImpl: its animation state, running animator and visibility listener.
package unnamed;

import android.animation.Animator;

public class FabTransitionState {
    public int state;
    public Animator currentAnimator;
    public FabStateListener listener;
}
