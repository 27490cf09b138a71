/*
 * Immutable wrapper that keeps one Delegate reference set at construction.
 */
package unnamed;

public final class Holder {
    public final Delegate delegate;

    public Holder(final Delegate delegate) {
        this.delegate = delegate;
    }
}
