/*
 * Appends an elliptical arc to a Path, with the arc's oval given in a fixed coordinate space.
 * applyToPath maps the path into that space through the inverse of the caller's matrix, adds the
 * arc, then maps the path back with the caller's matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcPathOperation extends PathOperation {

    public float startAngle;
    public float sweepAngle;
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public static final RectF scratchRect = new RectF();

    public ArcPathOperation(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void applyToPath(Matrix currentMatrix, Path path) {
        Matrix inverse = this.matrix;
        // The inherited matrix field is reused to hold the inverse, so no Matrix is allocated per
        // call. If currentMatrix is singular, invert returns false and the arc is placed using
        // whatever that field held before.
        currentMatrix.invert(inverse);

        path.transform(inverse);

        // A single shared RectF is reused, so calls from several threads at once would overwrite
        // each other's bounds.
        RectF oval = scratchRect;
        oval.set(this.left, this.top, this.right, this.bottom);

        // Passing false for forceMoveTo joins the arc to the path's current point with a line
        // segment.
        path.arcTo(oval, this.startAngle, this.sweepAngle, false);
        path.transform(currentMatrix);
    }
}
