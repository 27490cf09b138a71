/*
 * A sentinel watch key, built with no owning service and invalidated at once in its constructor.
 */
package unnamed;

/**
 * The key that AbstractWatchService queues when it closes, so that blocked takers wake up. It
 * belongs to no service and is never valid.
 */
public final class ClosedWatchKey extends BaseWatchKey {
    public ClosedWatchKey() {
        super(null);
        invalidate();
    }
}
