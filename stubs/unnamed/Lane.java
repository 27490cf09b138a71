// Stands in for okhttp's Task (okhttp3.internal.concurrent): a named job of a queue that says, after each run, when to run again.
package unnamed;

public abstract class Lane {
    public final String name;
    public final LaneQueue lane;
    /** When the task is due, in System.nanoTime() terms. */
    public long nextRunNanos;

    public Lane(String name, LaneQueue lane) {
        this.name = name;
        this.lane = lane;
    }

    /** Runs the task once; returns the delay in nanoseconds before the next run, or -1 for none. */
    public abstract long execute();
}
