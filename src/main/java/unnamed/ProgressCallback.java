/*
 * Turns running totals into increments for a listener, using the tracker's reported field to
 * remember the last total.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Tells a progress listener how many bytes were copied since the last call, from the total copied
 * so far.
 */
public final class ProgressCallback {
    public final int kind;
    public final Function1 listener;
    public final ProgressTracker tracker;

    public ProgressCallback(int kind, Function1 listener, ProgressTracker tracker) {
        this.kind = kind;
        this.listener = listener;
        this.tracker = tracker;
    }

    public void onProgress(long copied) {
        // For example, totals of 100 and then 250 give increments of 100 and then 150; a total
        // lower than the previous one gives a negative increment.
        long delta = copied - tracker.reported;
        tracker.reported = copied;
        listener.invoke(Long.valueOf(delta));
    }
}
