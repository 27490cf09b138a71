/*
 * Accumulates a count of bytes and, when a notifier is present, passes each new total on to it.
 */
package unnamed;

/**
 * The byte count that a copy has reported so far; with a notifier, the file job's progress in
 * writing the target.
 */
public final class ProgressTracker {
    public long reported;
    public final ScanProgressNotifier notifier;
    public final ContentUri target;

    public ProgressTracker() {
        // With no notifier, add only counts.
        this(null, null);
    }

    public ProgressTracker(ScanProgressNotifier notifier, ContentUri target) {
        this.notifier = notifier;
        this.target = target;
    }

    /** Counts the bytes done and tells the notifier. */
    public void add(long size) {
        // Adds an increment, whereas ProgressCallback stores totals. For example, add(100) then
        // add(50) leaves 150 and notifies 100 and then 150.
        reported += size;
        if (notifier != null) {
            notifier.notify(reported);
        }
    }
}
