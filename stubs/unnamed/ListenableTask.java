// Stands in for Guava's TrustedListenableFutureTask: a RunnableFuture whose listeners run when the callable is done.
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public final class ListenableTask extends AbstractFuture implements RunnableFuture {
    private final Callable callable;

    public ListenableTask(Callable callable) {
        this.callable = callable;
    }

    /**
     * Unlike Guava's task, cancelling never interrupts a callable that is already running.
     */
    @Override
    public void run() {
        if (isDone()) {
            return;
        }
        try {
            set(callable.call());
        } catch (Throwable t) {
            setException(t);
        }
    }
}
