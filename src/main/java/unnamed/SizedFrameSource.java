package unnamed;

public abstract class SizedFrameSource extends WritePacketBase {
    public final int maxSize;

    public SizedFrameSource(int kind, PacketHeader header, SessionInfo session, long start, long end, int maxSize) {
        super(kind, header, session, start, end);
        this.maxSize = maxSize;
    }

    @Override
    public final int getMaxSize() {
        return this.maxSize;
    }

    // Capacity is counted in 64 KiB units, capped at maxSize.
    public final int computeCapacity() {
        // For example, chunkCount 3 gives 196608. From 32768 on, the int product wraps negative.
        int i1 = ((ChunkSettings) this.params).chunkCount * 65536;
        return Math.min(this.maxSize, i1);
    }
}
