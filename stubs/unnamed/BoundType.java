// Stands in for coil's Scale.
package unnamed;

public enum BoundType {
    FILL,
    FIT
}
