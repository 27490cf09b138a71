/*
 * Interpolates between two matrices element by element for a property animation, and records the
 * latest fraction on the owning state.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixEvaluator implements TypeEvaluator
{
    public final MatrixAnimationState owner;
    public final float[] startValues;
    public final float[] endValues;
    public final Matrix result;
    
    public MatrixEvaluator(final MatrixAnimationState owner) {
        this.owner = owner;
        // The two arrays and the result matrix are reused on every call. The returned Matrix is
        // overwritten by the next evaluate, so a caller that keeps it must copy it.
        this.startValues = new float[9];
        this.endValues = new float[9];
        this.result = new Matrix();
    }
    
    @Override
    public final Object evaluate(final float p, final Object input, final Object input2) {
        final Matrix matrix = (Matrix)input;
        final Matrix matrix2 = (Matrix)input2;
        this.owner.progress = p;
        final float[] startValues = this.startValues;
        matrix.getValues(startValues);
        final float[] endValues = this.endValues;
        matrix2.getValues(endValues);
        for (int i = 0; i < 9; ++i) {
            final float n = startValues[i];
            // Each of the nine entries is blended between start and end by
            // OffsetMessages.interpolate with fraction p, then written back into endValues.
            endValues[i] = OffsetMessages.interpolate(endValues[i], n, p, n);
        }
        this.result.setValues(endValues);
        return this.result;
    }
}
