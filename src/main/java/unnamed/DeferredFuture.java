/*
 * Bridges a coroutine Deferred to a CompletableFuture: the completion handler copies its result or
 * failure into the future, and cancel goes the other way.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

import kotlinx.coroutines.Deferred;

/**
 * A Future that completes with a Deferred's value or failure; cancelling it cancels the Deferred.
 */
public final class DeferredFuture extends CompletableFuture {
    public final Deferred deferred;

    public DeferredFuture(Deferred deferred) {
        this.deferred = deferred;
        // If the Deferred has already finished, the handler runs at once, so the future is
        // completed before the constructor returns.
        deferred.invokeOnCompletion(cause -> {
            if (cause == null) {
                complete(deferred.getCompleted());
            } else {
                completeExceptionally(cause);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // The Deferred is cancelled first. If the future is already complete, super.cancel returns
        // false, but the Deferred still gets the cancel call.
        deferred.cancel(null);
        return super.cancel(mayInterruptIfRunning);
    }
}
