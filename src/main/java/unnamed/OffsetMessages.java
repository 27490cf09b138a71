package unnamed;

/**
 * Shared static helpers merged into one holder.
 */
public abstract class OffsetMessages {
    /** Material AnimationUtils.lerp as R8 inlined it: (end - start) * fraction + start. */
    public static float interpolate(float end, float start, float fraction, float offset) {
        return (end - start) * fraction + offset;
    }
}
