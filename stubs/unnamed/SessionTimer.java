// Stands in for Play-services measurement's session timer.
package unnamed;

public class SessionTimer {
    public MeasurementComponent owner;

    public void update(boolean foreground, boolean forced, long elapsedRealtime) {
    }
}
