/*
 * Task whose execute runs the wrapped TaskRunnable on the calling thread.
 */
package unnamed;

public final class RunnableAdapter extends Task {
    public final TaskRunnable runnable;

    public RunnableAdapter(TaskRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void execute() {
        this.runnable.run();
    }
}
