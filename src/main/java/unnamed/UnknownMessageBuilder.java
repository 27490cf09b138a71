/*
 * Wraps an UnknownMessage as the source handed to HolderBase.
 */
package unnamed;

public final class UnknownMessageBuilder extends HolderBase {
    public UnknownMessageBuilder(UnknownMessage source) {
        super(source);
    }
}
