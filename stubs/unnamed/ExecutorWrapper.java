// Stands in for the executor of Guava's MoreExecutors.rejectionPropagatingExecutor: a rejected task fails the future.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class ExecutorWrapper implements Executor {
    public final Executor delegate;
    public final CancellableFutureBase future;

    public ExecutorWrapper(Executor delegate, CancellableFutureBase future) {
        this.delegate = delegate;
        this.future = future;
    }

    @Override
    public void execute(Runnable command) {
        try {
            delegate.execute(command);
        } catch (RejectedExecutionException e) {
            future.setException(e);
        }
    }
}
