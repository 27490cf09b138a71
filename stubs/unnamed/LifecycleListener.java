// Stands in for androidx.lifecycle LifecycleCoroutineScopeImpl: a coroutine scope bound to a lifecycle.
package unnamed;

public class LifecycleListener {
    public final LogSink lifecycle;

    public LifecycleListener(LogSink lifecycle) {
        this.lifecycle = lifecycle;
    }
}
