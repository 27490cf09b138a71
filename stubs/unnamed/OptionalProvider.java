// Stands in for firebase-components' OptionalProvider: a provider set at most once, with the handler waiting for it.
package unnamed;

public final class OptionalProvider {
    public static final Provider EMPTY = () -> null;

    public DeferredHandler handler;
    public volatile Provider delegate = EMPTY;

    public OptionalProvider(DeferredHandler handler) {
        this.handler = handler;
    }
}
