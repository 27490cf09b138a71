// Stands in for okhttp's TaskQueue (okhttp3.internal.concurrent): a named queue whose tasks run one at a time.
package unnamed;

public class LaneQueue {
    public final String name;
    /** The task running now, or null. Guarded by the runner. */
    public Lane activeTask;

    public LaneQueue(String name) {
        this.name = name;
    }
}
