// Stands in for smbj's SMB2PacketData as a received packet: the bytes of one SMB2 message, read by smbj.
package unnamed;

import com.hierynomus.mssmb2.SMB2PacketData;
import com.hierynomus.protocol.commons.buffer.Buffer;

public final class BufferReader implements ReceivedPacket {
    public final SMB2PacketData data;

    public BufferReader(byte[] bytes) throws Buffer.BufferException {
        this.data = new SMB2PacketData(bytes);
    }
}
