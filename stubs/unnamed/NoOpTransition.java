// Stands in for coil's NoneTransition: shows the result at once.
package unnamed;

public final class NoOpTransition implements ImageTransition {
    public final TransitionTarget target;
    public final FetchResult result;

    public NoOpTransition(TransitionTarget target, FetchResult result) {
        this.target = target;
        this.result = result;
    }
}
