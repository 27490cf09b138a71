package unnamed;

/**
 * Adds nothing of its own; only passes the message to HolderBase.
 */
public final class WrappedFlow extends HolderBase {
    public WrappedFlow(final GeneratedMessage message) {
        super(message);
    }
}
