// Stands in for Play-services measurement's engagement time record: the last marked time.
package unnamed;

public class ActivityLog {
    public long lastTime;

    public void markTime(long time) {
        lastTime = time;
    }
}
