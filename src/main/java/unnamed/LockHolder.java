package unnamed;

/**
 * An object used only as a monitor.
 */
public final class LockHolder {
}
