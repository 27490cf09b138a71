// Stands in for coil's TransitionTarget: the view that shows a result.
package unnamed;

public interface TransitionTarget {
}
