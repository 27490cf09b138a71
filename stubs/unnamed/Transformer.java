// Stands in for coil's Transition.Factory.
package unnamed;

public interface Transformer {
    Transition transform(TransitionTarget target, FetchResult result);
}
