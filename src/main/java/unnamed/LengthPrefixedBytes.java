package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer$BufferException;

public final class LengthPrefixedBytes extends WritePacketBase {

    public byte[] data;

    @Override
    public final void readFrom(PacketWriter reader) throws Buffer$BufferException {
        // Skips two bytes before the offset field.
        reader.skip(2);
        WeekdaysFlags flags = reader.flags;
        int offset = flags.readOffset(reader);
        int length = reader.readLength();
        // Rejects negatives before allocating, since a negative length would fail as an array
        // size.
        if (offset < 0 || length < 0) {
            throw new Buffer$BufferException("Invalid offset " + offset + " or length " + length);
        }
        // The data starts at the offset read above.
        reader.position = offset;
        byte[] data = new byte[length];
        reader.readBytes(length, data);
        this.data = data;
    }
}
