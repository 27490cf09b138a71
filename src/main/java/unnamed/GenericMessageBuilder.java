/*
 * A final type built around one GeneratedMessage; all of its behaviour comes from HolderBase.
 */
package unnamed;

/**
 * Adds nothing of its own; only passes the message to HolderBase.
 */
public final class GenericMessageBuilder extends HolderBase {
    public GenericMessageBuilder(final GeneratedMessage message) {
        super(message);
    }
}
