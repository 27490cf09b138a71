// Stands in for coil's Transition between the old and the new image.
package unnamed;

public interface Transition {
}
