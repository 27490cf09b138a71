/*
 * Draws a cut corner: a straight line across the corner instead of an arc, with its size scaled by
 * interpolation.
 */
package unnamed;

public final class CutCornerTreatment extends CornerTreatment
{
    @Override
    public final void getCornerPath(final PathBuilder path, final float cornerSize, final float interpolation) {
        // interpolation scales the corner, so 0.5 with a corner size of 20 gives a radius of 10.
        final float radius = interpolation * cornerSize;
        path.resetAt(radius, 180.0f, 90.0f);
        // sin(90°) = 1 and sin(0°) = 0, so the line ends at (radius, 0).
        path.lineTo((float)(Math.sin(Math.toRadians(90.0)) * radius), (float)(Math.sin(Math.toRadians(0.0)) * radius));
    }
}
