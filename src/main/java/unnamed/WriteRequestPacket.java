package unnamed;

public final class WriteRequestPacket extends WritePacketBase {
    public WriteRequestPacket() {
    }

    public WriteRequestPacket(int size, unnamed.PacketHeader packetHeader, unnamed.SessionInfo sessionInfo, long sessionId, long treeId) {
        super(size, packetHeader, sessionInfo, sessionId, treeId);
    }

    @Override // unnamed.WritePacketBase
    public final void writeFields(unnamed.PacketWriter packetWriter) {
        // Field order is header value, then the reserved slot.
        packetWriter.putValue(this.headerValue);
        packetWriter.putReserved();
    }

    @Override // unnamed.WritePacketBase
    public final void writePayload(unnamed.PacketWriter packetWriter) throws com.hierynomus.protocol.commons.buffer.Buffer.BufferException {
        // Reads one value and then skips 2. The skip assumes the read has already advanced past
        // the value.
        packetWriter.readValue();
        packetWriter.skip(2);
    }
}
