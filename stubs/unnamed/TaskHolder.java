// Stands in for Play services' TaskCompletionSource: the task that a remote call completes.
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class TaskHolder {
    public final Source source = new Source();

    /** The task's outcome, set once. */
    public static final class Source {
        private boolean complete;
        private Object result;

        public synchronized void setResult(Object result) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.result = result;
            this.complete = true;
        }

        public synchronized boolean isComplete() {
            return complete;
        }

        public synchronized Object getResult() {
            return result;
        }
    }

    /**
     * Source.setResult never completes this future; Play services' setResult completes the task
     * that getTask returns.
     */
    public final CompletableFuture<Object> task = new CompletableFuture<>();
}
