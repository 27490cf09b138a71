/*
 * Unchecked exception for operations a channel type does not support.
 */
package unnamed;

/**
 * A channel operation that this kind of channel does not offer.
 */
public final class UnsupportedChannelException extends UnsupportedOperationException {
    public UnsupportedChannelException() {
    }
}
