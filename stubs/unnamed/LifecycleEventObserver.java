// Stands in for androidx.lifecycle LifecycleEventObserver (onStateChanged as dispatch).
package unnamed;

public interface LifecycleEventObserver {
    void dispatch(LifecycleOwner owner, LifecycleEvent event);
}
