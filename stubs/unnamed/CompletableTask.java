// Stands in for kotlinx.coroutines AbstractCoroutine: completing it wakes whoever waits for it.
package unnamed;

public abstract class CompletableTask {
    public final TaskContext context;
    public final boolean active;
    public volatile Object state;

    public CompletableTask(TaskContext context, boolean active) {
        this.context = context;
        this.active = active;
    }

    public final void complete(Object state) {
        this.state = state;
        wakeWaiter(state);
    }

    public void wakeWaiter(Object state) {
    }
}
