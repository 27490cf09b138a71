// Stands in for coil's Transition.Factory.
package unnamed;

public interface TransitionFactory {
    ImageTransition create(TransitionTarget target, FetchResult result);
}
