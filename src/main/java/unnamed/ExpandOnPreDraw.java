/*
 * One-shot pre-draw listener. Just before the next frame, if the behavior's current state still
 * equals the state recorded at construction, it asks the ExpandableBehavior to apply the callback
 * button's expanded state to the anchor view.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandOnPreDraw implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final ExpandCallback callback;
    public final int expandedState;
    public final View anchorView;

    public ExpandOnPreDraw(ExpandableBehavior behavior, View anchorView, int expandedState, ExpandCallback callback) {
        this.behavior = behavior;
        this.anchorView = anchorView;
        this.expandedState = expandedState;
        this.callback = callback;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        View view = this.anchorView;
        // Removing itself first means the work runs on this one pre-draw pass only, even if the
        // state check below fails.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior expandableBehavior = this.behavior;
        if (expandableBehavior.currentState == this.expandedState) {
            ExpandCallback callback = this.callback;
            // The callback is cast both to View and to FloatingActionButton, so the object passed
            // in must be a FloatingActionButton.
            expandableBehavior.onExpandedStateChange((View) callback, view, ((FloatingActionButton) callback).isExpanded(), false);
        }
        // Returning false from onPreDraw cancels the current drawing pass.
        return false;
    }
}
