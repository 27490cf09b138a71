/*
 * Runs one of three animation-listener behaviours, picked by kind, which the chosen constructor
 * fixes. Kind 0 detaches itself from a ViewPropertyAnimator when the animation ends and resumes a
 * ContinuationHolder, passing null if the animation was cancelled. Kind 1 swaps visibility between
 * two views: it shows target at start or hides it at end, depending on visible. Kind 2 writes
 * progress into a FabTransitionState, setting state 2 and the running animator at start and
 * clearing both at end, then notifies a FabVisibilityHolder's callback. The types of target and
 * owner depend on kind, and each branch casts them accordingly.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.Unit;

public final class FabAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Fixed at 0, 1 or 2 by the constructor; each callback switches on it.
     */
    public final int kind;
    public final Object owner;
    /**
     * In kind 0 this starts false and becomes true on cancel. In kinds 1 and 2 it is the direction
     * passed to the constructor.
     */
    public boolean visible;
    public final Object target;

    public FabAnimatorListener(boolean v, View target, View owner) {
        this.kind = 1;
        this.visible = v;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        final Object target = this.target;
        final Object owner = this.owner;

        switch (this.kind) {
            case 0: {
                // Throws NullPointerException when animation is null, before any state is touched.
                animation.getClass();
                final ViewPropertyAnimator animator = ((ViewPropertyAnimator)target);
                // Clears the listener so that later animations run by the same
                // ViewPropertyAnimator do not call this object again.
                animator.setListener(null);
                final ContinuationHolder continuationHolder = ((ContinuationHolder)owner);
                // Resumes only while isActive() reports true.
                if (continuationHolder.isActive()) {
                    // visible is set only by onAnimationCancel here, so a cancelled animation
                    // resumes with null and a completed one with Unit.INSTANCE.
                    if (visible) {
                        continuationHolder.resume(null);
                    } else {
                        continuationHolder.resumeWith(Unit.INSTANCE);
                    }
                }
                return;
            }
            case 1: {
                final View view = ((View)owner);
                // For a hide (visible false), nothing changes until the end: target becomes
                // invisible and owner is restored to full alpha and made visible.
                if (!visible) {
                    ((View) target).setVisibility(View.INVISIBLE);
                    view.setAlpha(1.0f);
                    view.setVisibility(View.VISIBLE);
                }
                return;
            } default: {
                // Only kind 2 reaches this branch, because kinds 0 and 1 return above.
                final FabTransitionState fabTransitionState = ((FabTransitionState)owner);
                // Undoes what onAnimationStart set: state goes from 2 back to 0, and the animator
                // reference is dropped.
                fabTransitionState.state = 0;
                fabTransitionState.currentAnimator = null;
                final FabVisibilityHolder visibilityController = ((FabVisibilityHolder) target);
                // With a null target, the state is still reset but no callback is made.
                if (visibilityController != null) {
                    ((FabVisibilityCallback)visibilityController.callback).onAnimationFinished((FloatingActionButton)visibilityController.fab);
                }
                return;
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (this.kind) {
            default: {
                super.onAnimationCancel(animation);
                break;
            }
            case 0: {
                animation.getClass();
                // Animator also calls onAnimationEnd after a cancel, so this flag makes that end
                // call resume with null.
                this.visible = true;
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        final Object owner = this.owner;
        switch (this.kind) {
            case 1: {
                final View view = ((View)owner);
                // For a show, the swap happens at once at start: target becomes visible while
                // owner is faded to alpha 0 and hidden.
                if (visible) {
                    ((View)target).setVisibility(View.VISIBLE);
                    view.setAlpha(0.0f);
                    view.setVisibility(View.INVISIBLE);
                }
                return;
            }
            case 2: {
                final FabTransitionState fabTransitionState = ((FabTransitionState)owner);
                // Listeners are notified before state becomes 2 and before the animator is
                // recorded.
                fabTransitionState.listener.onStateChanged(0, visible);
                fabTransitionState.state = 2;
                fabTransitionState.currentAnimator = animation;
                return;
            } default: {
                super.onAnimationStart(animation);
            }
        }
    }

    /**
     * Kind 0 leaves visible false until a cancel arrives.
     */
    public FabAnimatorListener(final ViewPropertyAnimator target, final ContinuationHolder owner) {
        this.kind = 0;
        this.target = target;
        this.owner = owner;
    }

    public FabAnimatorListener(final FabTransitionState owner, final boolean visible, final FabVisibilityHolder target) {
        this.kind = 2;
        this.owner = owner;
        this.visible = visible;
        this.target = target;
    }
}
