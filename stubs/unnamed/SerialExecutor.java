// Stands in for androidx.work's SerialExecutorImpl: queued tasks run one after another on a backing executor.
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor {
    public final Executor executor;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    /** Hands the next queued task, if any, to the backing executor (scheduleNext). */
    public void release() {
        synchronized (tasks) {
            Runnable next = tasks.poll();
            if (next != null) {
                executor.execute(next);
            }
        }
    }
}
