// Stands in for androidx.transition Transition: captures start and end values of the views under a scene root,
// builds animators from them (createAnimator) and runs them.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class Transition {
    public interface TransitionListener {
        void onTransitionEnd(Transition transition);
    }

    private static final ThreadLocal<ArrayMap> sRunningAnimators = new ThreadLocal<>();

    public int[] mMatchOrder = {2, 1, 3, 4};
    public LazyValue mStartValues = newValueMaps();
    public LazyValue mEndValues = newValueMaps();
    public ArrayList<TransitionValues> mStartValuesList;
    public ArrayList<TransitionValues> mEndValuesList;
    public final ArrayList<Animator> mAnimators = new ArrayList<>();
    public final ArrayList<TransitionListener> mListeners = new ArrayList<>();
    private int mNumInstances;

    public abstract void captureStartValues(TransitionValues values);

    public abstract void captureEndValues(TransitionValues values);

    public abstract Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues);

    private static LazyValue newValueMaps() {
        LazyValue maps = new LazyValue();
        maps.viewValues = new ArrayMap(0);
        maps.nameValues = new ArrayMap(0);
        maps.idValues = new SparseArray<View>();
        maps.itemIdValues = new KeyedArray();
        return maps;
    }

    public static ArrayMap getRunningAnimators() {
        ArrayMap map = sRunningAnimators.get();
        if (map == null) {
            map = new ArrayMap(0);
            sRunningAnimators.set(map);
        }
        return map;
    }

    public Transition addListener(TransitionListener listener) {
        mListeners.add(listener);
        return this;
    }

    public Transition removeListener(TransitionListener listener) {
        mListeners.remove(listener);
        return this;
    }

    /**
     * Accepts any non-null view; androidx also honours the transition's target and exclude lists.
     */
    public boolean isValidTarget(View view) {
        return view != null;
    }

    /** Captures the start (true) or end (false) values of every view under the root. */
    public void captureValues(ViewGroup sceneRoot, boolean start) {
        clearValues(start);
        captureHierarchy(sceneRoot, start);
    }

    private void captureHierarchy(View view, boolean start) {
        TransitionValues values = new TransitionValues(view);
        if (start) {
            captureStartValues(values);
        } else {
            captureEndValues(values);
        }
        LazyValue maps = start ? mStartValues : mEndValues;
        ((ArrayMap) maps.viewValues).put(view, values);
        // A repeated id or name overwrites the earlier view, whereas androidx stores null for it
        // so the ambiguous match is skipped.
        if (view.getId() != View.NO_ID) {
            ((SparseArray<View>) maps.idValues).put(view.getId(), view);
        }
        String name = view.getTransitionName();
        if (name != null) {
            ((ArrayMap) maps.nameValues).put(name, view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                captureHierarchy(group.getChildAt(i), start);
            }
        }
    }

    public void clearValues(boolean start) {
        if (start) {
            mStartValues = newValueMaps();
        } else {
            mEndValues = newValueMaps();
        }
    }

    public void resume(View sceneRoot) {
        // sceneRoot is ignored and every animator resumes; androidx resumes only the animators of
        // the root's window, and only when paused.
        for (int i = mAnimators.size() - 1; i >= 0; i--) {
            mAnimators.get(i).resume();
        }
    }

    public TransitionValues getTransitionValues(View view, boolean start) {
        return (TransitionValues) ((ArrayMap) (start ? mStartValues : mEndValues).viewValues).get(view);
    }

    /** The values paired with the view's values on the other side, once the lists are matched. */
    public TransitionValues getMatchedTransitionValues(View view, boolean viewInStart) {
        ArrayList<TransitionValues> lookIn = viewInStart ? mStartValuesList : mEndValuesList;
        if (lookIn == null) {
            return null;
        }
        for (int i = 0; i < lookIn.size(); i++) {
            TransitionValues values = lookIn.get(i);
            if (values != null && values.view == view) {
                return (viewInStart ? mEndValuesList : mStartValuesList).get(i);
            }
        }
        return null;
    }

    public boolean isTransitionRequired(TransitionValues startValues, TransitionValues endValues) {
        if (startValues == null || endValues == null) {
            return false;
        }
        // Any difference between the maps counts, even a key only in the end values; androidx
        // checks only the start keys, or getTransitionProperties when set.
        return !startValues.values.equals(endValues.values);
    }

    public Transition getRootTransition() {
        return this;
    }

    /** Builds one animator for each matched pair that needs one. */
    public void createAnimators(ViewGroup sceneRoot, LazyValue startValues, LazyValue endValues,
            ArrayList<TransitionValues> startValuesList, ArrayList<TransitionValues> endValuesList) {
        ArrayMap runningAnimators = getRunningAnimators();
        for (int i = 0; i < startValuesList.size(); i++) {
            TransitionValues start = startValuesList.get(i);
            TransitionValues end = endValuesList.get(i);
            if (start == null && end == null) {
                continue;
            }
            if (start != null && end != null && !isTransitionRequired(start, end)) {
                continue;
            }
            Animator animator = createAnimator(sceneRoot, start, end);
            if (animator != null) {
                View view = end != null ? end.view : start.view;
                runningAnimators.put(animator, new AnimationInfo(view, end, sceneRoot.getWindowId(), this));
                mAnimators.add(animator);
            }
        }
    }

    /** Starts the built animators; the transition ends when the last of them ends. */
    public void runAnimators() {
        final ArrayMap runningAnimators = getRunningAnimators();
        mNumInstances = mAnimators.size();
        if (mNumInstances == 0) {
            end();
            return;
        }
        for (Animator animator : new ArrayList<>(mAnimators)) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    runningAnimators.remove(animation);
                    mAnimators.remove(animation);
                    if (--mNumInstances == 0) {
                        end();
                    }
                }
            });
            // Starts the animator as built; androidx first applies the transition's duration,
            // start delay and interpolator.
            animator.start();
        }
    }

    private void end() {
        for (TransitionListener listener : new ArrayList<>(mListeners)) {
            listener.onTransitionEnd(this);
        }
    }
}
