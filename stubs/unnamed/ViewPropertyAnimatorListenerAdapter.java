// Stands in for androidx.core ViewPropertyAnimatorListenerAdapter, merged (kind) as the renamed code extends it.
package unnamed;

import android.view.View;

public abstract class ViewPropertyAnimatorListenerAdapter {
    public final int kind;

    public ViewPropertyAnimatorListenerAdapter() {
        this(0);
    }

    public ViewPropertyAnimatorListenerAdapter(int kind) {
        this.kind = kind;
    }

    public void onAnimationStart(View view) {
    }

    public void onAnimationEnd(View view) {
    }

    public void onAnimationCancel(View view) {
    }
}
