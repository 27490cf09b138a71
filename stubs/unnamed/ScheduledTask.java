// Stands in for Play-services measurement's DelayedRunnable: a task run on its host.
package unnamed;

public abstract class ScheduledTask implements Runnable {
    public final TaskHost host;

    public ScheduledTask(TaskHost host) {
        this.host = host;
    }
}
