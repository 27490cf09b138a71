// Stands in for androidx.lifecycle LifecycleCoroutineScopeImpl: a coroutine scope bound to a lifecycle.
package unnamed;

public class LifecycleListener {
    public final Lifecycle lifecycle;

    public LifecycleListener(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
