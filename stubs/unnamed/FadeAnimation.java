// Stands in for androidx.recyclerview FastScroller's show/hide animation: its animator (0 hidden, 1 shown) and state (0 out, 1 fading in, 2 in, 3 fading out).
package unnamed;

import android.animation.ValueAnimator;

public class FadeAnimation {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
    public int state;
}
