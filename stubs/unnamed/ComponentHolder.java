// Stands in for the holder of a Firebase/Play-services component (firebase ComponentRuntime, measurement service holder).
package unnamed;

public class ComponentHolder {
    public Object component;
}
