// Stands in for the holder of a Firebase/Play-services component (firebase ComponentRuntime, measurement service holder).
package unnamed;

public class ComponentHolder {
    public Object component;

    /** The instances it has built, by their qualified type. */
    public final java.util.Map<DependencyKey, Object> instances = new java.util.concurrent.ConcurrentHashMap<>();

    public Object get(DependencyKey key) {
        return instances.get(key);
    }
}
