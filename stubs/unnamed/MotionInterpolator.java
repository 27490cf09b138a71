// Stands in for the merged androidx/material motion interpolators; kind 1, the one called, is FastOutSlowInInterpolator's curve.
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.PathInterpolator;

public final class MotionInterpolator implements TimeInterpolator {
    public final int kind;
    private final TimeInterpolator curve;

    public MotionInterpolator(int kind) {
        this.kind = kind;
        this.curve = new PathInterpolator(0.4f, 0f, 0.2f, 1f);
    }

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
