/*
 * Holds a search's inputs and its latest state. current is volatile, so a state set by complete on
 * one thread is seen by later state calls on others.
 */
package unnamed;

/**
 * A search for file names matching a pattern under a directory (TaskDispatcher kind 5).
 */
public class SearchTask {
    public final ContentUri file;
    public final String pattern;
    public volatile TaskState current = new Snapshot(null);

    public SearchTask(ContentUri file, String pattern) {
        this.file = file;
        this.pattern = pattern;
    }

    public Object state() {
        return current;
    }

    public void complete(TaskState state) {
        current = state;
    }
}
