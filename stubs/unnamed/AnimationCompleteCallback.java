// Stands in for androidx.vectordrawable Animatable2Compat.AnimationCallback.
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class AnimationCompleteCallback {
    public void onAnimationEnd(Drawable drawable) {
    }
}
