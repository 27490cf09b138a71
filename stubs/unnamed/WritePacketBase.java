// Stands in for smbj's SMB2Packet as the renamed packets extend it: writeFields is writeTo, readFrom is readMessage.
package unnamed;

import com.hierynomus.mssmb2.SMB2Dialect;
import com.hierynomus.mssmb2.SMB2MessageCommandCode;
import com.hierynomus.mssmb2.SMB2Packet;
import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.smb.SMBBuffer;

public abstract class WritePacketBase extends SMB2Packet {
    public WritePacketBase() {
    }

    public WritePacketBase(int structureSize, SMB2Dialect dialect, SMB2MessageCommandCode command, long sessionId, long treeId) {
        super(structureSize, dialect, command, sessionId, treeId);
    }

    @Override
    protected void writeTo(SMBBuffer buffer) {
        writeFields(buffer);
    }

    @Override
    protected void readMessage(SMBBuffer buffer) throws Buffer.BufferException {
        readFrom(buffer);
    }

    public void writeFields(SMBBuffer buffer) {
        super.writeTo(buffer);
    }

    public void readFrom(SMBBuffer buffer) throws Buffer.BufferException {
        super.readMessage(buffer);
    }
}
