/*
 * An AnimatorListenerAdapter whose end handling depends on kind; only kind 7 acts, and every other
 * kind ignores the end of the animation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.mengniu.files.ui.ThemedSpeedDialView;

/**
 * Animation end callbacks; kind 7 forgets the speed-dial view's finished colour animation.
 */
public final class AnimatorCallbacks extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimatorCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 7) {
            // For kind 7, target must be a ThemedSpeedDialView, or the cast fails.
            ThemedSpeedDialView view = (ThemedSpeedDialView) target;
            // The identity check keeps a newer animator, started after this one, from being
            // cleared when the old one ends.
            if (view.colorAnimator == animation) {
                view.colorAnimator = null;
            }
        }
    }
}
