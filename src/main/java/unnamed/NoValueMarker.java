/*
 * A single shared instance, built by passing 0 to PendingTask's constructor.
 */
package unnamed;

/**
 * The empty task slot.
 */
public final class NoValueMarker extends PendingTask {
    public static final NoValueMarker INSTANCE = new NoValueMarker();

    private NoValueMarker() {
        super(0);
    }
}
