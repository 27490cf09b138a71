// Stands in for Guava's TrustedFutureInterruptibleAsyncTask: runs the async callable and completes the task with its future.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class WorkHandle implements Runnable {
    public final AsyncWork task;
    public final FutureCallable callable;

    public WorkHandle(AsyncWork task, FutureCallable callable) {
        this.task = task;
        this.callable = callable;
    }

    @Override
    public void run() {
        // Calls the callable even when the task is already done; Guava's task skips calling it
        // then.
        try {
            ListenableFuture future = callable.call();
            if (future == null) {
                task.setException(new NullPointerException("AsyncCallable.call returned null instead of a Future."));
            } else {
                task.setFuture(future);
            }
        } catch (Throwable failure) {
            task.setException(failure);
        }
    }
}
