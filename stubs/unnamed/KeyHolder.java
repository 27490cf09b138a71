// Stands in for Firebase Crashlytics' UserMetadata and event store: the user id in memory; nothing is written or sent.
package unnamed;

import java.util.concurrent.atomic.AtomicMarkableReference;

public final class KeyHolder {
    public final AtomicMarkableReference valueRef = new AtomicMarkableReference(null, false);
    public final TaskQueueHolder queue;

    public KeyHolder(TaskQueueHolder queue) {
        this.queue = queue;
    }

    /** Persists a non-fatal event; kept nowhere. */
    public void persistEvent(Throwable error, Thread thread, String type, SessionEvent event, boolean fatal) {
    }
}
