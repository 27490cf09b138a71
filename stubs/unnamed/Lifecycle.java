// Stands in for androidx.lifecycle Lifecycle: its current state and the observers added to it.
package unnamed;

public interface Lifecycle {
    LifecycleState currentState();

    void addObserver(Object observer);
}
