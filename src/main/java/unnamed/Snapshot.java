/*
 * Passes the partial value up to TaskState, where getState returns it.
 */
package unnamed;

/**
 * A task still loading, with the value known so far.
 */
public final class Snapshot extends TaskState {
    public Snapshot(Object value) {
        super(value);
    }
}
