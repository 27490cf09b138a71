// Stands in for sshj's SFTP Request under the member names its callers use: a packet with its type and request id.
package unnamed;

import net.schmizz.sshj.sftp.FileAttributes;
import net.schmizz.sshj.sftp.PacketType;

public final class SftpRequest extends SftpPacket {
    public final PacketType type;
    public final long id;

    public SftpRequest(PacketType type, long id) {
        super(type);
        this.type = type;
        this.id = id;
        putUInt32(id);
    }

    public SftpRequest putAttributes(FileAttributes attrs) {
        putFileAttributes(attrs);
        return this;
    }

    public SftpRequest putText(String text) {
        putString(text);
        return this;
    }
}
