// Stands in for firebase-components' OptionalProvider: a provider set at most once, with the handler waiting for it.
package unnamed;

public final class Holder2 {
    public static final Provider EMPTY = () -> null;

    public Callback2 handler;
    public volatile Provider delegate = EMPTY;

    public Holder2(Callback2 handler) {
        this.handler = handler;
    }
}
