package unnamed;

/**
 * The byte count that a copy has reported so far.
 */
public final class ProgressTracker {
    public long reported;
}
