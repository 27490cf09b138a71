// Stands in for kotlinx.coroutines AbstractCoroutine: completing it wakes whoever waits for it.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class CompletableTask {
    public final CoroutineContext context;
    public final boolean active;
    public volatile Object state;

    public CompletableTask(CoroutineContext context, boolean active) {
        this.context = context;
        this.active = active;
    }

    public final void complete(Object state) {
        // Overwrites the state on every call, while a kotlinx.coroutines coroutine completes only
        // once.
        this.state = state;
        wakeWaiter(state);
    }

    public void wakeWaiter(Object state) {
    }
}
