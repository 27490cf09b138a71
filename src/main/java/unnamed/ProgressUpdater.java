/*
 * A Runnable that sizes a view horizontally to a fraction of its width.
 */
package unnamed;

import android.view.View;

/**
 * Kind 1: shows a progress fill at the ratio of its track, scaled from its start edge.
 */
public final class ProgressUpdater implements Runnable {
    public final View view;
    public final float ratio;
    public final int kind;

    public ProgressUpdater(View view, float ratio, int kind) {
        this.view = view;
        this.ratio = ratio;
        this.kind = kind;
    }

    @Override
    public void run() {
        // With the pivot at x = 0, scaling shrinks the view toward its left edge instead of its
        // centre. For example, a ratio of 0.25 keeps the leftmost quarter.
        view.setPivotX(0f);
        view.setScaleX(ratio);
    }
}
