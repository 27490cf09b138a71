/*
 * Starts a queued transition from a pre-draw callback on its scene root. It unregisters itself,
 * then proceeds only if the root is still in sPendingTransitions. It records the transition as
 * running for the root, captures end values, resumes earlier transitions, and pairs start and end
 * values in the order given by mMatchOrder. It then cancels superseded animators in the same
 * window before creating and running new ones. On detach it unregisters, drops the pending entry,
 * resumes running transitions and clears captured start values.
 */
package unnamed;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import java.util.ArrayList;
import java.util.Iterator;

// Plays a pending transition on its scene root right before the next draw; if the root is detached first, the transition is dropped instead.
public final class TransitionPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    /**
     * Must be set before registration; both callbacks dereference it without a null check.
     */
    public ViewGroup sceneRoot;
    public Transition transition;

    @Override
    public final boolean onPreDraw() {
        Transition transition = this.transition;
        ViewGroup viewGroup = this.sceneRoot;
        // Both listeners are removed first, so this work runs at most once per registration.
        viewGroup.getViewTreeObserver().removeOnPreDrawListener(this);
        viewGroup.removeOnAttachStateChangeListener(this);
        // A false result means the root is no longer pending; returning true still lets the frame
        // draw.
        if (!TransitionManager.sPendingTransitions.remove(viewGroup)) {
            return true;
        }
        ArrayMap runningTransitions = TransitionManager.getRunningTransitions();
        ArrayList currentTransitions = (ArrayList) runningTransitions.get(viewGroup);
        ArrayList previousTransitions = null;
        if (currentTransitions == null) {
            currentTransitions = new ArrayList();
            runningTransitions.put(viewGroup, currentTransitions);
        } else if (currentTransitions.size() > 0) {
            // The copy is taken before the new transition is added, so only the earlier
            // transitions get resumed below.
            previousTransitions = new ArrayList(currentTransitions);
        }
        currentTransitions.add(transition);
        transition.addListener(new TransitionCleanup(this, runningTransitions));
        // false selects end values, which reflect the scene as it will be drawn.
        transition.captureValues(viewGroup, false);
        if (previousTransitions != null) {
            Iterator it = previousTransitions.iterator();
            while (it.hasNext()) {
                ((Transition) it.next()).resume(viewGroup);
            }
        }
        // The two lists stay parallel: the start and end values at the same index form one pair,
        // and either side may be null.
        transition.mStartValuesList = new ArrayList<>();
        transition.mEndValuesList = new ArrayList<>();
        LazyValue startMaps = transition.mStartValues;
        LazyValue endMaps = transition.mEndValues;
        // Working copies of the captured view maps; pairing removes from these, not from the
        // captured data.
        SimpleArrayMap unmatchedStart = new ArrayMap((ArrayMap) startMaps.viewValues);
        SimpleArrayMap unmatchedEnd = new ArrayMap((ArrayMap) endMaps.viewValues);
        int i = 0;
        while (true) {
            // Each match pass sees only what earlier passes left unpaired. With order {2, 1}, a
            // view paired by name is not considered again by instance.
            int[] matchOrder = transition.mMatchOrder;
            if (i >= matchOrder.length) {
                break;
            }
            int match = matchOrder[i];
            if (match == 1) {
                // Pair start and end values that belong to the same view instance.
                for (int size = unmatchedStart.mSize - 1; size >= 0; size--) {
                    View view = (View) unmatchedStart.keyAt(size);
                    if (view != null && transition.isValidTarget(view)) {
                        TransitionValues transitionValues = (TransitionValues) unmatchedEnd.remove(view);
                        if (transitionValues != null && transition.isValidTarget(transitionValues.view)) {
                            transition.mStartValuesList.add((TransitionValues) unmatchedStart.removeAt(size));
                            transition.mEndValuesList.add(transitionValues);
                        }
                    }
                }
            } else if (match == 2) {
                // Pair views by transition name.
                SimpleArrayMap startNames = (ArrayMap) startMaps.nameValues;
                SimpleArrayMap endNames = (ArrayMap) endMaps.nameValues;
                // Both views must still have unpaired values; a view already paired by an earlier
                // pass is skipped.
                int nameCount = startNames.mSize;
                for (int i5 = 0; i5 < nameCount; i5++) {
                    View startView = (View) startNames.valueAt(i5);
                    if (startView != null && transition.isValidTarget(startView)) {
                        View endView = (View) endNames.get(startNames.keyAt(i5));
                        if (endView != null && transition.isValidTarget(endView)) {
                            TransitionValues startValue = (TransitionValues) unmatchedStart.get(startView);
                            TransitionValues endValue = (TransitionValues) unmatchedEnd.get(endView);
                            if (startValue != null && endValue != null) {
                                transition.mStartValuesList.add(startValue);
                                transition.mEndValuesList.add(endValue);
                                unmatchedStart.remove(startView);
                                unmatchedEnd.remove(endView);
                            }
                        }
                    }
                }
            } else if (match == 3) {
                // Pair views by view id.
                SparseArray startIds = (SparseArray) startMaps.idValues;
                SparseArray endIds = (SparseArray) endMaps.idValues;
                // Pairs only when the same id exists on both sides and both views still hold
                // unpaired values.
                int idCount = startIds.size();
                for (int i7 = 0; i7 < idCount; i7++) {
                    View startView = (View) startIds.valueAt(i7);
                    if (startView != null && transition.isValidTarget(startView)) {
                        View endView = (View) endIds.get(startIds.keyAt(i7));
                        if (endView != null && transition.isValidTarget(endView)) {
                            TransitionValues startValue = (TransitionValues) unmatchedStart.get(startView);
                            TransitionValues endValue = (TransitionValues) unmatchedEnd.get(endView);
                            if (startValue != null && endValue != null) {
                                transition.mStartValuesList.add(startValue);
                                transition.mEndValuesList.add(endValue);
                                unmatchedStart.remove(startView);
                                unmatchedEnd.remove(endView);
                            }
                        }
                    }
                }
            } else if (match == 4) {
                // Pair views by item id.
                KeyedArray startItemIds = (KeyedArray) startMaps.itemIdValues;
                KeyedArray endItemIds = (KeyedArray) endMaps.itemIdValues;
                // Pairs only when the same item id exists on both sides and both views still hold
                // unpaired values.
                int itemCount = startItemIds.size();
                for (int i8 = 0; i8 < itemCount; i8++) {
                    View startView = (View) startItemIds.valueAt(i8);
                    if (startView != null && transition.isValidTarget(startView)) {
                        View endView = (View) endItemIds.get(startItemIds.keyAt(i8));
                        if (endView != null && transition.isValidTarget(endView)) {
                            TransitionValues startValue = (TransitionValues) unmatchedStart.get(startView);
                            TransitionValues endValue = (TransitionValues) unmatchedEnd.get(endView);
                            if (startValue != null && endValue != null) {
                                transition.mStartValuesList.add(startValue);
                                transition.mEndValuesList.add(endValue);
                                unmatchedStart.remove(startView);
                                unmatchedEnd.remove(endView);
                            }
                        }
                    }
                }
            }
            i++;
        }
        // Whatever is left has no counterpart on the other side.
        for (int i9 = 0; i9 < unmatchedStart.mSize; i9++) {
            TransitionValues transitionValues2 = (TransitionValues) unmatchedStart.valueAt(i9);
            if (transition.isValidTarget(transitionValues2.view)) {
                transition.mStartValuesList.add(transitionValues2);
                transition.mEndValuesList.add(null);
            }
        }
        for (int i10 = 0; i10 < unmatchedEnd.mSize; i10++) {
            TransitionValues transitionValues3 = (TransitionValues) unmatchedEnd.valueAt(i10);
            if (transition.isValidTarget(transitionValues3.view)) {
                transition.mEndValuesList.add(transitionValues3);
                transition.mStartValuesList.add(null);
            }
        }
        // Cancel or drop running animators in this window that the new transition supersedes.
        SimpleArrayMap runningAnimators = Transition.getRunningAnimators();
        int animatorCount = runningAnimators.mSize;
        WindowId windowId = viewGroup.getWindowId();
        // Walks backwards because remove can shift later entries.
        for (int i11 = animatorCount - 1; i11 >= 0; i11--) {
            Animator animator = (Animator) runningAnimators.keyAt(i11);
            if (animator != null) {
                AnimationInfo animationInfo = (AnimationInfo) runningAnimators.get(animator);
                if (animationInfo != null) {
                    Transition oldTransition = animationInfo.mTransition;
                    View animatedView = animationInfo.mView;
                    // Only animators with a live view in this root's window are considered.
                    if (animatedView != null && windowId.equals(animationInfo.mWindowId)) {
                        TransitionValues oldValues = animationInfo.mValues;
                        TransitionValues startValue = transition.getTransitionValues(animatedView, true);
                        TransitionValues endValue = transition.getMatchedTransitionValues(animatedView, true);
                        if (startValue == null && endValue == null) {
                            // Falls back to the end-view map when the view has neither a start
                            // value nor a matched end value.
                            endValue = (TransitionValues) ((ArrayMap) transition.mEndValues.viewValues).get(animatedView);
                        }
                        // An old animator is superseded only if its view takes part in the new
                        // transition and the old transition still sees a change between its values
                        // and the new end value.
                        if ((startValue != null || endValue != null) && oldTransition.isTransitionRequired(oldValues, endValue)) {
                            oldTransition.getRootTransition().getClass();
                            // An animator that has not started is just dropped from the map; a
                            // started one is cancelled.
                            if (!animator.isRunning() && !animator.isStarted()) {
                                runningAnimators.remove(animator);
                            } else {
                                animator.cancel();
                            }
                        }
                    }
                }
            }
        }
        // Animators are built from the paired lists only after all matching and cancelling, so
        // superseded animators are already gone.
        transition.createAnimators(viewGroup, transition.mStartValues, transition.mEndValues, transition.mStartValuesList, transition.mEndValuesList);
        transition.runAnimators();
        return true;
    }

    /**
     * Nothing to do on attach; only detachment changes the pending state.
     */
    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        ViewGroup viewGroup = this.sceneRoot;
        viewGroup.getViewTreeObserver().removeOnPreDrawListener(this);
        viewGroup.removeOnAttachStateChangeListener(this);
        // Removing the pending entry makes a later onPreDraw, if one still fires, return early
        // without starting the transition.
        TransitionManager.sPendingTransitions.remove(viewGroup);
        ArrayList runningTransitions = (ArrayList) TransitionManager.getRunningTransitions().get(viewGroup);
        if (runningTransitions != null && runningTransitions.size() > 0) {
            Iterator it = runningTransitions.iterator();
            while (it.hasNext()) {
                ((Transition) it.next()).resume(viewGroup);
            }
        }
        // true clears the transition's captured start values, which will not be used now that it
        // was never started.
        this.transition.clearValues(true);
    }
}
