package unnamed;

/**
 * Tells a progress listener how many bytes were copied since the last call, from the total copied
 * so far.
 */
public final class ProgressCallback {
    public final int kind;
    public final ProgressListener listener;
    public final ProgressTracker tracker;

    public ProgressCallback(int kind, ProgressListener listener, ProgressTracker tracker) {
        this.kind = kind;
        this.listener = listener;
        this.tracker = tracker;
    }

    public void onProgress(long copied) {
        long delta = copied - tracker.reported;
        tracker.reported = copied;
        listener.invoke(Long.valueOf(delta));
    }
}
