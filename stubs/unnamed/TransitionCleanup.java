// Stands in for the listener of androidx.transition TransitionManager.MultiListener: drops an ended transition from its root's running list.
package unnamed;

import java.util.ArrayList;

public final class TransitionCleanup implements Transition.TransitionListener {
    public final TransitionPreDrawListener owner;
    public final ArrayMap runningTransitions;

    public TransitionCleanup(TransitionPreDrawListener owner, ArrayMap runningTransitions) {
        this.owner = owner;
        this.runningTransitions = runningTransitions;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        ArrayList list = (ArrayList) runningTransitions.get(owner.sceneRoot);
        if (list != null) {
            list.remove(transition);
        }
        transition.removeListener(this);
    }
}
