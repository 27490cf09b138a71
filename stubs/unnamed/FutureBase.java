// Stands in for Guava's CombinedFuture: once every input future is done, runs its task on the task's executor.
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

public class FutureBase extends AbstractFuture {
    public final ImmutableList futures;
    public final boolean allMustSucceed;
    public ListenableFutureTask task;
    private AtomicInteger remaining;

    public FutureBase(ImmutableList futures, boolean allMustSucceed) {
        this.futures = futures;
        this.allMustSucceed = allMustSucceed;
    }

    /** Listens to every input; the task runs when the last one is done, or the future fails with the first failure when all must succeed. */
    public final void init() {
        // The caller must set task before calling this. Guava's CombinedFuture builds its task and
        // calls init in its own constructor, but here a task still null when the last input
        // finishes leaves the future pending.
        remaining = new AtomicInteger(futures.size());
        if (futures.isEmpty()) {
            runTask();
            return;
        }
        for (Object o : futures) {
            ListenableFuture future = (ListenableFuture) o;
            future.addListener(() -> inputDone(future), MoreExecutors.directExecutor());
        }
    }

    private void inputDone(ListenableFuture future) {
        // Failures after the first are dropped without a word, whereas Guava logs them when all
        // must succeed.
        if (allMustSucceed && !isDone()) {
            if (future.isCancelled()) {
                cancel(false);
            } else {
                try {
                    future.get();
                } catch (ExecutionException e) {
                    setException(e.getCause());
                } catch (Throwable t) {
                    setException(t);
                }
            }
        }
        if (remaining.decrementAndGet() == 0) {
            runTask();
        }
    }

    private void runTask() {
        ListenableFutureTask localTask = this.task;
        if (localTask == null || isDone()) {
            return;
        }
        try {
            localTask.executor.execute(localTask);
        } catch (RejectedExecutionException e) {
            setException(e);
        }
    }

    public final boolean setValue(Object value) {
        return set(value);
    }

    @Override
    public final boolean setFuture(ListenableFuture future) {
        return super.setFuture(future);
    }

    @Override
    public final boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    protected final void afterDone() {
        ListenableFutureTask localTask = this.task;
        this.task = null;
        if (localTask != null && wasInterrupted()) {
            localTask.interrupt();
        }
        if (isCancelled()) {
            for (Object o : futures) {
                ((ListenableFuture) o).cancel(wasInterrupted());
            }
        }
    }

    /** Fails the future with the failure's exception. */
    public final void onFailure(Failure failure) {
        setException(failure.exception);
    }
}
