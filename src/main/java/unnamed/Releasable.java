/*
 * Single-method callback; each implementation decides what releasing the given receiver means.
 */
package unnamed;

/** A one-argument release callback; the argument is whatever the caller hands on when it lets go. */
public interface Releasable {
    void release(Object receiver);
}
