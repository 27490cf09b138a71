/*
 * Pairs a file with its latest task state: a background worker calls complete, and readers call
 * state.
 */
package unnamed;

/**
 * The checksums of one file, computed in the background (TaskDispatcher kind 0).
 */
public class HashTask {
    public final ContentUri file;
    /**
     * Volatile, so a state set by complete on one thread is seen by state on others; it starts as
     * an empty Snapshot.
     */
    public volatile TaskState current = new Snapshot(null);

    public HashTask(ContentUri file) {
        this.file = file;
    }

    public Object state() {
        return current;
    }

    public void complete(TaskState state) {
        current = state;
    }
}
