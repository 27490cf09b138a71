// Stands in for androidx.lifecycle LifecycleOwner.
package unnamed;

public interface LifecycleOwner {
    /** The owner's lifecycle; null for owners that keep none. */
    default LifecycleRegistry getLifecycle() {
        // androidx declares getLifecycle abstract, so every real owner returns one.
        return null;
    }
}
