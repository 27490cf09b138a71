// Stands in for androidx.core ViewPropertyAnimatorListenerAdapter, merged (kind) as the renamed code extends it.
package unnamed;

import android.view.View;

public abstract class ByteUtils {
    public final int kind;

    public ByteUtils() {
        this(0);
    }

    public ByteUtils(int kind) {
        this.kind = kind;
    }

    public void onAnimationStart(View view) {
    }

    public void onAnimationEnd(View view) {
    }

    public void onAnimationCancel(View view) {
    }
}
