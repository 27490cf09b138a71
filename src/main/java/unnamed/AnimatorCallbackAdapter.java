/*
 * Routes animator callbacks to an indicator delegate, choosing behavior by the mode fixed at
 * construction. In mode 1, an animation end cancels the delegate at once and then passes its
 * drawable to the completion callback, if one is set. In mode 0, each repeat advances the
 * delegate's color index. Any other mode just defers to the base adapter.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
   
   public final int mode;
   public final IndicatorAnimatorDelegate target;
   
   public AnimatorCallbackAdapter( IndicatorAnimatorDelegate target , int mode ) {
      this.mode = mode;
      this.target = target;
   }
   
   @Override
   public void onAnimationEnd( Animator animator ) {
      switch (mode) {
         case 1:
            super.onAnimationEnd(animator);
            final IndicatorAnimatorDelegate target = this.target;
            target.cancelImmediately();
            final AnimationCompleteCallback listener = target.completeCallback;
            if (listener != null) {
               listener.onAnimationEnd((ProgressDrawable) target.drawable);
            }
            return;
         default:
            super.onAnimationEnd(animator);
      }
   }
   
   @Override
   public void onAnimationRepeat( Animator animationCompletedListener ) {
      switch (mode) {
         case 0:
            super.onAnimationRepeat(animationCompletedListener);
            final IndicatorAnimatorDelegate target = this.target;
            // Cycles through the colors, e.g. with 3 colors index 2 wraps to 0; colorsDirty is
            // raised so code reading the delegate's colors sees that the index changed.
            target.colorIndex = (target.colorIndex + 1) % target.spec.indicatorColors.length;
            target.colorsDirty = true;
            return;
         default:
            super.onAnimationRepeat(animationCompletedListener);
      }
   }
}
