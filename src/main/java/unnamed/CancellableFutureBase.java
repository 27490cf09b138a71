/*
 * A future counts as cancelled exactly when its stored value field holds a Cancellation object.
 */
package unnamed;

public abstract class CancellableFutureBase extends AbstractDefaults implements TrustedFuture
{
    @Override
    public final boolean isCancelled() {
        return this.value instanceof Cancellation;
    }
}
