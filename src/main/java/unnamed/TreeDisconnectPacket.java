/*
 * Writes and reads an SMB2 message body that holds only the structure size and two reserved bytes.
 * The header values go unchanged to WritePacketBase.
 */
package unnamed;

public final class TreeDisconnectPacket extends WritePacketBase {
    /**
     * Takes no header values, so the fields keep whatever WritePacketBase gives them.
     */
    public TreeDisconnectPacket() {
    }

    public TreeDisconnectPacket(int structureSize, com.hierynomus.mssmb2.SMB2Dialect dialect, com.hierynomus.mssmb2.SMB2MessageCommandCode command, long sessionId, long treeId) {
        super(structureSize, dialect, command, sessionId, treeId);
    }

    @Override // unnamed.WritePacketBase
    public final void writeFields(com.hierynomus.smb.SMBBuffer packetWriter) {
        // Field order is header value, then the reserved slot.
        packetWriter.putUInt16(this.structureSize);
        // writeFields and readFrom must keep the same layout: two bytes of size, then two reserved
        // bytes.
        packetWriter.putReserved2();
    }

    @Override // unnamed.WritePacketBase
    public final void readFrom(com.hierynomus.smb.SMBBuffer packetWriter) throws com.hierynomus.protocol.commons.buffer.Buffer.BufferException {
        // Reads one value and then skips 2. The skip assumes the read has already advanced past
        // the value.
        packetWriter.readUInt16();
        packetWriter.skip(2);
    }
}
