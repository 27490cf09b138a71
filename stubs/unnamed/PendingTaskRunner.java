// Stands in for an R8-merged Runnable (kind): kind 8 runs the task a FrameDrivenExecutor holds and drops it.
package unnamed;

public final class PendingTaskRunner implements Runnable {
    public final int kind;
    public final Object owner;

    public PendingTaskRunner(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        FrameDrivenExecutor executor = (FrameDrivenExecutor) owner;
        Runnable task = executor.pendingTask;
        if (task != null) {
            task.run();
            executor.pendingTask = null;
        }
    }
}
