// Stands in for sshj's SFTP Response under the member names its callers use: a reply with its type and request id.
package unnamed;

import net.schmizz.sshj.common.Buffer;
import net.schmizz.sshj.sftp.PacketType;
import net.schmizz.sshj.sftp.Response;
import net.schmizz.sshj.sftp.SFTPException;

public final class SftpResponse extends SftpPacket {
    public final PacketType type;
    public final long id;

    public SftpResponse(SftpPacket packet) throws SFTPException {
        putRawBytes(packet.array(), packet.rpos(), packet.available());
        this.type = readType();
        try {
            this.id = readUInt32();
        } catch (Buffer.BufferException e) {
            throw new SFTPException(e);
        }
    }

    /** Checks the reply's type; a STATUS reply in its place is thrown as the server's error. */
    public SftpResponse ensureType(PacketType expected) {
        if (type != expected) {
            if (type == PacketType.STATUS) {
                throw sneakyThrow(error());
            }
            throw sneakyThrow(new SFTPException("Unexpected packet " + type));
        }
        return this;
    }

    /** Checks that the reply is a STATUS of OK; any other status is thrown as the server's error. */
    public SftpResponse ensureStatusOk() {
        ensureType(PacketType.STATUS);
        int rpos = rpos();
        try {
            if (readUInt32AsInt() != Response.StatusCode.OK.getCode()) {
                rpos(rpos);
                throw sneakyThrow(error());
            }
        } catch (Buffer.BufferException e) {
            throw sneakyThrow(new SFTPException(e));
        }
        return this;
    }

    private SFTPException error() {
        try {
            Response.StatusCode code = Response.StatusCode.fromInt(readUInt32AsInt());
            return new SFTPException(code, readString());
        } catch (Buffer.BufferException e) {
            return new SFTPException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
