package unnamed;

/**
 * Holds a channel that TransformFunction (case 21) closes.
 */
public final class ChannelHolderStub {
    public final ChannelView channel;

    public ChannelHolderStub(ChannelView channel) {
        this.channel = channel;
    }
}
