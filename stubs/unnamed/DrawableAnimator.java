// Stands in for an unidentified library drawable that animates: a flag its drawing reads, turned on before it redraws.
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class DrawableAnimator extends Drawable {
    public boolean animating;

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }
}
