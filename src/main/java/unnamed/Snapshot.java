package unnamed;

/**
 * A load in progress, carrying the last loaded value (null on the first load).
 */
public final class Snapshot extends TaskState {
    public Snapshot(Object state) {
        super(state);
    }
}
