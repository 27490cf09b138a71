// Stands in for material FloatingActionButton.OnVisibilityChangedListener, as the renamed code calls it.
package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabVisibilityCallback {
    public void onAnimationFinished(FloatingActionButton fab) {
    }
}
