// Stands in for sshj's SFTPPacket as the inlined SFTP handshake uses it: an SFTP packet buffer.
package unnamed;

import net.schmizz.sshj.sftp.PacketType;
import net.schmizz.sshj.sftp.SFTPPacket;

public class SftpPacket extends SFTPPacket<SftpPacket> {
    public SftpPacket() {
    }

    public SftpPacket(PacketType type) {
        super(type);
    }
}
