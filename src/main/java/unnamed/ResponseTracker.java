/*
 * Records each reply's time by id and sets ended when told the queue is finished. Recording an id
 * twice keeps only the latest time, since HashMap.put replaces it.
 */
package unnamed;

import java.util.HashMap;

/**
 * A response source that also keeps the time each numbered reply was recorded at.
 */
public class ResponseTracker implements ResponseSource {
    /** Queued last; polling it ends the queue. */
    public static final PendingResponse END_MARKER = new PendingResponse(-1, "");

    public final HashMap<Integer, Long> times = new HashMap<>();
    public boolean ended;

    public void recordTime(int id, long timeMillis) {
        times.put(id, timeMillis);
    }

    @Override
    public void onEndOfQueue() {
        ended = true;
    }
}
