// Stands in for material shape.ShapePath, over android.graphics.Path: a path started at x 0 on a given y.
package unnamed;

import android.graphics.Path;

/**
 * Draws straight into a Path; ShapePath instead records operations and shadows.
 */
public class PathBuilder {
    public final Path path = new Path();
    public float startAngle;
    public float sweepAngle;
    public float endX;
    public float endY;

    /** ShapePath.reset(0, startY, startAngle, sweepAngle). */
    public void resetAt(float startY, float startAngle, float sweepAngle) {
        path.reset();
        path.moveTo(0f, startY);
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
        this.endX = 0f;
        this.endY = startY;
    }

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
        this.endX = x;
        this.endY = y;
    }
}
