/*
 * SMB2 message body that is parsed from and written to an SMBBuffer. readFrom reads a 16-bit flag
 * set and a data blob found by offset and length, copying the blob in bounded chunks. writeFields
 * writes fixed fields and then data. All fields are public and mutable; writeFields needs target
 * set and writes data as it stands.
 */
package unnamed;

import com.hierynomus.mssmb2.SMB2Dialect;
import com.hierynomus.mssmb2.SMB2MessageCommandCode;
import com.hierynomus.mssmb2.messages.SMB2SessionSetup.SMB2SessionFlags;
import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.protocol.commons.buffer.Endian;
import com.hierynomus.smb.SMBBuffer;

import java.io.ByteArrayOutputStream;
import java.util.EnumSet;

public final class SessionSetupPacket extends WritePacketBase {
    public byte[] data;
    public byte flags;
    public long offset;
    public EnumSet options;
    public SMB2Dialect target;

    public SessionSetupPacket() {
    }

    public SessionSetupPacket(int structureSize, SMB2Dialect dialect, SMB2MessageCommandCode command, long sessionId, long treeId) {
        super(structureSize, dialect, command, sessionId, treeId);
    }

    @Override // unnamed.BaseRecord
    public final void readFrom(SMBBuffer packetWriter) throws Buffer.BufferException {
        // The structure size read first is discarded.
        packetWriter.readUInt16();
        Endian readBuffer = Endian.LE;
        // The 16-bit value becomes a set of SMB2SessionFlags, one element per set bit.
        this.options = CompatUtils.bitsToEnumSet(readBuffer.readUInt16(packetWriter), SMB2SessionFlags.class);
        int dataOffset = readBuffer.readUInt16(packetWriter);
        int dataLength = readBuffer.readUInt16(packetWriter);
        // A zero or negative length gives an empty array, and the offset is then not checked.
        int length = dataLength > 0 ? dataLength : 0;
        byte[] buffer = new byte[0];
        if (dataLength > 0) {
            if (dataOffset < 0) {
                throw new Buffer.BufferException("Invalid data offset: " + dataOffset);
            }
            // Reading jumps to dataOffset instead of continuing after the fields just read.
            packetWriter.rpos(dataOffset);
            // length equals dataLength here, since this branch needs dataLength > 0.
            buffer = readChunked(packetWriter, length);
        }
        this.data = buffer;
    }

    private static byte[] readChunked(SMBBuffer packetWriter, int length) throws Buffer.BufferException {
        // Reads in pieces of at most 8192 bytes, so the declared length is never allocated in one
        // step before bytes arrive. For example, 20000 is read as 8192, 8192 and 3616.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
        int remaining = length;
        while (remaining > 0) {
            byte[] chunk = new byte[Math.min(remaining, 8192)];
            // readRawBytes fills the whole chunk, so remaining drops by exactly the chunk's size
            // on each pass and the loop ends at zero.
            packetWriter.readRawBytes(chunk);
            out.write(chunk, 0, chunk.length);
            remaining -= chunk.length;
        }
        return out.toByteArray();
    }

    @Override // unnamed.BaseRecord
    public final void writeFields(SMBBuffer packetWriter) {
        packetWriter.putUInt16(this.structureSize);
        // Throws NullPointerException when target is unset. Its value is not otherwise written.
        this.target.getClass();
        // A zero byte follows the structure size, then the flags byte.
        packetWriter.putByte((byte) 0);
        packetWriter.putByte(this.flags);
        // Only the low 8 bits of offset are kept, so 300 is written as 44.
        packetWriter.putUInt32(this.offset & 0xffL);
        packetWriter.putReserved4();
        packetWriter.putUInt16(88);
        byte[] bytes = this.data;
        // Null data is written as length 0, with no payload bytes.
        packetWriter.putUInt16(bytes != null ? bytes.length : 0);
        // Eight zero bytes follow the length, so the payload starts right after them.
        packetWriter.putUInt64(0L);
        byte[] payload = this.data;
        // The payload bytes match the length written above, and nothing follows them.
        if (payload != null) {
            packetWriter.putRawBytes(payload, 0, payload.length);
        }
    }
}
