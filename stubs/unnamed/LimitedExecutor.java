// Stands in for a library executor (unidentified) that runs at most a given number of tasks at once on another executor.
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class LimitedExecutor implements Executor {
    private final int limit;
    private final Executor executor;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private int running;

    public LimitedExecutor(int limit, Executor executor) {
        this.limit = limit;
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        queue.add(command);
        startNext();
    }

    private synchronized void startNext() {
        while (running < limit && !queue.isEmpty()) {
            Runnable task = queue.poll();
            running++;
            executor.execute(() -> {
                try {
                    task.run();
                } finally {
                    synchronized (LimitedExecutor.this) {
                        running--;
                        startNext();
                    }
                }
            });
        }
    }
}
