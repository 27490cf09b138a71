// Stands in for firebase-common's limited-concurrency executor: queued runnables run in order on a delegate executor.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public final class QueueRunner {
    public final Executor delegate;
    public final LinkedBlockingQueue<Runnable> queue;

    public QueueRunner(Executor delegate, int capacity) {
        this.delegate = delegate;
        this.queue = new LinkedBlockingQueue<>(capacity);
    }

    /** Runs the queued runnables on the delegate. */
    public void drain() {
        delegate.execute(() -> {
            Runnable next;
            while ((next = queue.poll()) != null) {
                next.run();
            }
        });
    }
}
