// Stands in for smbj's PacketFactory: tells whether bytes are a packet it reads, and reads one.
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

public interface PacketParser {
    boolean matchesAny(byte[] bytes);

    ReceivedPacket read(byte[] bytes) throws Buffer.BufferException, com.hierynomus.mssmb.SMB1NotSupportedException;
}
