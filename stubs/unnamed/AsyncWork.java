// Stands in for Guava's TrustedListenableFutureTask: a future that is completed by running its task (a Callable or a WorkHandle).
package unnamed;

import java.util.concurrent.Callable;

public final class AsyncWork extends FutureCompleter implements Runnable {
    public Runnable handle;
    public final Callable callable;

    public AsyncWork() {
        this.callable = null;
    }

    public AsyncWork(Callable callable) {
        this.callable = callable;
    }

    @Override
    public void run() {
        if (isDone()) {
            return;
        }
        if (handle != null) {
            handle.run();
            return;
        }
        try {
            set(callable.call());
        } catch (Throwable failure) {
            setException(failure);
        }
    }
}
