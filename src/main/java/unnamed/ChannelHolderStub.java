/*
 * Carries one seekable channel as a final field, so that a later step can close it.
 */
package unnamed;

import java8.nio.channels.SeekableByteChannel;

/**
 * Holds a channel that TransformFunction (case 21) closes.
 */
public final class ChannelHolderStub {
    public final SeekableByteChannel channel;

    public ChannelHolderStub(SeekableByteChannel channel) {
        this.channel = channel;
    }
}
