/*
 * Static helpers build WindowInsetsAnimation objects and their lower and upper bounds by calling
 * the platform constructors, passing each argument straight through.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class InsetsAnimationFactory {
  public static WindowInsetsAnimation.Bounds newBounds(Insets lowerBound, Insets upperBound) {
    return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
  }

  public static WindowInsetsAnimation newAnimation(
      int typeMask,
      Interpolator interpolator,
      long durationMillis) {
    return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
  }

  /**
   * Has an empty body, so a call has no effect.
   */
  public static void warmUp() {}
}
