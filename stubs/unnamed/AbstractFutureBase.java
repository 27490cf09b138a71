// Stands in for Guava's ForwardingFuture, merged: kind 1 forwards to ScheduledListenableFuture's listenable task.
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class AbstractFutureBase {
    public final int kind;

    public AbstractFutureBase(int kind) {
        this.kind = kind;
    }

    /**
     * Casts this to ScheduledListenableFuture whatever kind is, while Guava's ForwardingFuture
     * leaves delegate() abstract.
     */
    public Future delegate() {
        return ((ScheduledListenableFuture) this).listenable;
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate().cancel(mayInterruptIfRunning);
    }

    public boolean isCancelled() {
        return delegate().isCancelled();
    }

    public boolean isDone() {
        return delegate().isDone();
    }

    public Object get() throws InterruptedException, ExecutionException {
        return delegate().get();
    }

    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate().get(timeout, unit);
    }
}
