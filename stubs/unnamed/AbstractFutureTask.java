// Stands in for Guava's InterruptibleTask: runs compute() once on the running thread and reports its outcome.
package unnamed;

public abstract class AbstractFutureTask implements Runnable {
    private volatile Thread runner;

    public abstract boolean isDone();

    public abstract Object compute() throws Exception;

    public abstract void onSuccess(Object result);

    public abstract void onFailure(Throwable t);

    public abstract String pendingToString();

    @Override
    public final void run() {
        if (isDone()) {
            return;
        }
        // A plain write, whereas Guava's InterruptibleTask claims the runner by compare-and-set so
        // only one thread runs compute.
        runner = Thread.currentThread();
        Object result = null;
        Throwable error = null;
        try {
            result = compute();
        } catch (Throwable t) {
            error = t;
        } finally {
            runner = null;
        }
        if (error != null) {
            onFailure(error);
        } else {
            onSuccess(result);
        }
    }

    public final void interrupt() {
        Thread thread = runner;
        if (thread != null) {
            thread.interrupt();
        }
    }

    @Override
    public String toString() {
        return (runner == null ? "running=[NOT STARTED], " : "running=[RUNNING ON " + runner.getName() + "], ") + pendingToString();
    }
}
