package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

import java.io.ByteArrayOutputStream;
import java.util.EnumSet;

public final class ReadWriteRecord extends BaseRecord {
    public byte[] data;
    public byte flags;
    public long offset;
    public EnumSet options;
    public PacketHeader target;

    public ReadWriteRecord() {
    }

    public ReadWriteRecord(int i, PacketHeader packetHeader, SessionInfo sessionInfo, long j, long j2) {
        super(i, packetHeader, sessionInfo, j, j2);
    }

    @Override // unnamed.BaseRecord
    public final void read(PacketWriter packetWriter) throws Buffer.BufferException {
        packetWriter.beginRead();
        ReadBuffer readBuffer = packetWriter.readBuffer;
        this.options = CompatUtils.bitsToEnumSet(readBuffer.readInt(packetWriter), Flag.class);
        int dataOffset = readBuffer.readInt(packetWriter);
        int dataLength = readBuffer.readInt(packetWriter);
        // A zero or negative length gives an empty array, and the offset is then not checked.
        int length = dataLength > 0 ? dataLength : 0;
        byte[] buffer = new byte[0];
        if (dataLength > 0) {
            if (dataOffset < 0) {
                throw new Buffer.BufferException("Invalid data offset: " + dataOffset);
            }
            // Reading jumps to dataOffset instead of continuing after the fields just read.
            packetWriter.readPosition = dataOffset;
            buffer = readChunked(packetWriter, length);
        }
        this.data = buffer;
    }

    private static byte[] readChunked(PacketWriter packetWriter, int length) throws Buffer.BufferException {
        // Reads in pieces of at most 8192 bytes, so the declared length is never allocated in one
        // step before bytes arrive. For example, 20000 is read as 8192, 8192 and 3616.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
        int remaining = length;
        while (remaining > 0) {
            byte[] chunk = new byte[Math.min(remaining, 8192)];
            packetWriter.readBytes(chunk.length, chunk);
            out.write(chunk, 0, chunk.length);
            remaining -= chunk.length;
        }
        return out.toByteArray();
    }

    @Override // unnamed.BaseRecord
    public final void write(PacketWriter packetWriter) {
        packetWriter.writeInt(this.structureSize);
        // Throws NullPointerException when target is unset. Its value is not otherwise written.
        this.target.getClass();
        packetWriter.writeByte((byte) 0);
        packetWriter.writeByte(this.flags);
        // Only the low 8 bits of offset are kept, so 300 is written as 44.
        packetWriter.writeUnsigned(this.offset & 0xffL);
        packetWriter.writeReserved();
        packetWriter.writeInt(88);
        byte[] bytes = this.data;
        // Null data is written as length 0, with no payload bytes.
        packetWriter.writeInt(bytes != null ? bytes.length : 0);
        packetWriter.writeLong(0L);
        byte[] payload = this.data;
        if (payload != null) {
            packetWriter.writeBytes(payload.length, payload);
        }
    }
}
