/*
 * Runs animators to their end under Robolectric and checks the state that each end listener leaves
 * behind: FAB show/hide visibility and state reset, action-bar hide, action-mode fade in and out,
 * indicator colour cycling and completion, and a transition started from a pre-draw listener.
 * Every animation lasts 10 ms and the main looper is idled for 100 ms, so end callbacks have run
 * before the assertions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimationListenersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A 10 ms duration with 100 ms of idle time makes sure the animator ends and its end listeners
     * fire.
     */
    private static void finish(Animator animator) {
        animator.setDuration(10);
        animator.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void fabListenerSwapsVisibilityAndEndsItsState() {
        View target = new View(context);
        View owner = new View(context);
        target.setVisibility(View.VISIBLE);
        ValueAnimator hide = ValueAnimator.ofFloat(0f, 1f);
        // In this form the listener hides target at the end and restores owner to full alpha and
        // VISIBLE, starting from alpha 0.3.
        hide.addListener(new FabAnimatorListener(false, target, owner));
        owner.setAlpha(0.3f);
        finish(hide);
        assertEquals(View.INVISIBLE, target.getVisibility());
        assertEquals(1f, owner.getAlpha(), 0f);
        assertEquals(View.VISIBLE, owner.getVisibility());

        FabTransitionState state = new FabTransitionState();
        int[] changes = new int[1];
        state.listener = (visibility, fromUser) -> changes[0]++;
        ValueAnimator show = ValueAnimator.ofFloat(0f, 1f);
        // In the state form, the end callback notifies the visibility listener once, resets the
        // state to 0 and clears currentAnimator.
        show.addListener(new FabAnimatorListener(state, true, null));
        finish(show);
        assertEquals(1, changes[0]);
        assertEquals(0, state.state);
        assertNull(state.currentAnimator);
    }

    @Test
    public void hideAndFadeListenersLeaveViewsInTheEndState() {
        ActionBarImpl bar = new ActionBarImpl();
        bar.container = new ActionBarContainer(context);
        bar.contentView = new View(context);
        bar.contentAnimations = true;
        bar.container.setTranslationY(-40f);
        bar.contentView.setTranslationY(-40f);
        bar.container.setTransitioning(true);
        bar.currentAnimation = new Object();
        // The compat wrapper attaches the HideAnimator to the container's own property animator,
        // so the plain animate() call below triggers it.
        new ViewPropertyAnimatorCompat(bar.container).setListener(new HideAnimator(bar, 0));
        bar.container.animate().translationY(-80f).setDuration(10).start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // At the end of the hide, the container is GONE, both views' translations are reset to 0
        // (from -40 and -80), transitioning is cleared and currentAnimation is dropped.
        assertEquals(View.GONE, bar.container.getVisibility());
        assertEquals(0f, bar.container.getTranslationY(), 0f);
        assertEquals(0f, bar.contentView.getTranslationY(), 0f);
        assertTrue(!bar.container.transitioning);
        assertNull(bar.currentAnimation);

        AppCompatDelegateImpl delegate = new AppCompatDelegateImpl();
        FrameLayout parent = new FrameLayout(context);
        delegate.mActionModeView = new ActionBarContextView(context);
        delegate.mActionModeView.addView(new View(context));
        parent.addView(delegate.mActionModeView);
        delegate.mSubDecor = parent;
        delegate.mActionModeView.setVisibility(View.INVISIBLE);
        delegate.mActionModeView.setAlpha(0f);
        delegate.mFadeAnim = new ViewPropertyAnimatorCompat(delegate.mActionModeView);
        // Mode 1 ends a fade-in: the action-mode view becomes VISIBLE at full alpha even though
        // the animation stopped at 0.5, and mFadeAnim is cleared.
        delegate.mFadeAnim.setListener(new VisibilityAnimatorListener(1, delegate));
        delegate.mActionModeView.animate().alpha(0.5f).setDuration(10).start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, delegate.mActionModeView.getVisibility());
        assertEquals(1f, delegate.mActionModeView.getAlpha(), 0f);
        assertNull(delegate.mFadeAnim);

        ActionModeCallbackWrapper holder = new ActionModeCallbackWrapper();
        holder.value = delegate;
        delegate.mFadeAnim = new ViewPropertyAnimatorCompat(delegate.mActionModeView);
        // Mode 2 reaches the delegate through the callback wrapper's value. On fade-out it hides
        // the view, removes its children and clears mFadeAnim.
        delegate.mFadeAnim.setListener(new VisibilityAnimatorListener(2, holder));
        delegate.mActionModeView.animate().alpha(0f).setDuration(10).start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, delegate.mActionModeView.getVisibility());
        assertEquals(0, delegate.mActionModeView.getChildCount());
        assertNull(delegate.mFadeAnim);
    }

    @Test
    public void indicatorCallbacksCycleColoursAndReportCompletion() {
        IndicatorAnimatorDelegate indicator = new IndicatorAnimatorDelegate();
        indicator.spec = new IndicatorSpec(new int[] {1, 2, 3});
        indicator.colorIndex = 2;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // Mode 0 handles a repeat by moving to the next colour modulo the colour count: index 2 of
        // 3 wraps to 0. It also marks the colours dirty.
        new AnimatorCallbackAdapter(indicator, 0).onAnimationRepeat(animator);
        assertEquals(0, indicator.colorIndex);
        assertTrue(indicator.colorsDirty);

        Drawable[] completed = new Drawable[1];
        indicator.drawable = new ProgressDrawable(0xff0000ff);
        indicator.completeCallback = new AnimationCompleteCallback() {
            @Override
            public void onAnimationEnd(Drawable drawable) {
                completed[0] = drawable;
            }
        };
        ValueAnimator end = ValueAnimator.ofFloat(0f, 1f);
        // Mode 1 handles the animation end by passing the indicator's drawable to the completion
        // callback.
        end.addListener(new AnimatorCallbackAdapter(indicator, 1));
        finish(end);
        assertSame(indicator.drawable, completed[0]);
    }

    @Test
    public void transitionPlaysOnPreDrawAndEndsInTheNewState() {
        FrameLayout root = new FrameLayout(context);
        View child = new View(context);
        root.addView(child);
        Transition fade = new Transition() {
            @Override
            public void captureStartValues(TransitionValues values) {
                values.values.put("alpha", values.view.getAlpha());
            }

            @Override
            public void captureEndValues(TransitionValues values) {
                values.values.put("alpha", values.view.getAlpha());
            }

            @Override
            public Animator createAnimator(ViewGroup sceneRoot, TransitionValues start, TransitionValues end) {
                if (start == null || end == null) {
                    return null;
                }
                float to = (Float) end.values.get("alpha");
                end.view.setAlpha((Float) start.values.get("alpha"));
                return ObjectAnimator.ofFloat(end.view, View.ALPHA, to).setDuration(10);
            }
        };
        // The start snapshot records alpha 1. Changing the child to 0.25 afterwards makes that
        // value the end state captured at pre-draw.
        fade.captureValues(root, true);
        child.setAlpha(0.25f);
        TransitionManager.sPendingTransitions.add(root);
        TransitionPreDrawListener listener = new TransitionPreDrawListener();
        listener.sceneRoot = root;
        listener.transition = fade;
        // The pre-draw returns true so drawing goes on. Creating the animator puts the child back
        // at its start alpha of 1 and records one running transition for root.
        assertTrue(listener.onPreDraw());
        assertEquals(1f, child.getAlpha(), 0f);
        assertEquals(1, ((java.util.List) TransitionManager.getRunningTransitions().get(root)).size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0.25f, child.getAlpha(), 0f);
        // Once the animator ends, the child keeps the new alpha and root's running-transition list
        // is empty again.
        assertTrue(((java.util.List) TransitionManager.getRunningTransitions().get(root)).isEmpty());
        // A second pre-draw finds nothing pending.
        assertTrue(listener.onPreDraw());
    }
}
