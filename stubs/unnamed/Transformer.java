// Stands in for coil's Transition.Factory.
package unnamed;

public interface Transformer {
    ImageTransition transform(TransitionTarget target, FetchResult result);
}
