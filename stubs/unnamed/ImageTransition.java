// Stands in for coil's Transition between the old and the new image of a request.
package unnamed;

public interface ImageTransition {
}
