// Stands in for androidx.core AutoScrollHelper.ClampedScroller: the ramp up and down of an auto-scroll's speed.
package unnamed;

public class RampScroller {
    public int rampUpDuration;
    public int rampDownDuration;
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1L;
    public long deltaTime;
    public float stopValue;
    public float targetVelocityY;

    /** The ramp value at the given time: rising to 0.5 over the ramp up, then from 1 - stopValue to 1 once stopped. */
    public float valueAt(long currentTime) {
        if (currentTime < startTime) {
            return 0.0F;
        }
        if (stopTime < 0L || currentTime < stopTime) {
            return 0.5F * constrain((currentTime - startTime) / (float) rampUpDuration);
        }
        return (1.0F - stopValue) + stopValue * constrain((currentTime - stopTime) / (float) rampDownDuration);
    }

    private static float constrain(float value) {
        return value < 0.0F ? 0.0F : Math.min(value, 1.0F);
    }
}
