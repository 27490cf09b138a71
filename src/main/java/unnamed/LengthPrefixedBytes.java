/*
 * Reads a byte block from an SMB buffer by skipping two bytes, reading a little-endian 16-bit
 * offset and a 32-bit length, then copying that many bytes from the offset into data.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.protocol.commons.buffer.Endian;
import com.hierynomus.smb.SMBBuffer;

public final class LengthPrefixedBytes extends WritePacketBase {

    public byte[] data;

    @Override
    public final void readFrom(SMBBuffer reader) throws Buffer.BufferException {
        reader.skip(2);
        Endian flags = Endian.LE;
        int offset = flags.readUInt16(reader);
        int length = reader.readUInt32AsInt();
        // A negative offset or length is rejected before any seek or allocation; for example,
        // offset 80 and length 4 move to position 80 and read four bytes.
        if (offset < 0 || length < 0) {
            throw new Buffer.BufferException("Invalid offset " + offset + " or length " + length);
        }
        // The data starts at the offset read above.
        reader.rpos(offset);
        byte[] data = new byte[length];
        reader.readRawBytes(data, 0, length);
        this.data = data;
    }
}
