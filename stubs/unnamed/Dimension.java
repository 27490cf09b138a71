// Stands in for coil's Dimension: a size along one axis, in pixels (FixedSize) or left open.
package unnamed;

public interface Dimension {
}
