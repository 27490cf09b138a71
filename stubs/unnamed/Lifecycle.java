// Stands in for androidx.lifecycle Lifecycle: its current state and the observers added to it.
package unnamed;

public interface LogSink {
    LifecycleState currentState();

    void addObserver(Object observer);
}
