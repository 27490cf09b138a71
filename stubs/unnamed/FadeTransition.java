// Stands in for coil's CrossfadeTransition: fades the result in over durationMillis.
package unnamed;

public final class FadeTransition implements ImageTransition {
    public final TransitionTarget target;
    public final FetchResult result;
    public final int durationMillis;

    public FadeTransition(TransitionTarget target, FetchResult result, int durationMillis) {
        this.target = target;
        this.result = result;
        this.durationMillis = durationMillis;
    }
}
