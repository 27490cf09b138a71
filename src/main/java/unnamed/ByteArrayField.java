/*
 * Reads a byte array from an SMB buffer whose header holds two skipped bytes, then a 16-bit read
 * position, then a 32-bit size.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.smb.SMBBuffer;

public final class ByteArrayField extends WritePacketBase {
  public byte[] data;

  @Override
  public final void readFrom(SMBBuffer byteReader) throws Buffer.BufferException {
    byteReader.skip(2);
    int bytesRemaining = byteReader.readUInt16();
    int size = byteReader.readUInt32AsInt();
    // A zero position leaves data untouched. Otherwise a size above that position is rejected, and
    // reading restarts at that absolute position.
    if (bytesRemaining > 0) {
      if (size < 0 || size > bytesRemaining) {
        throw new Buffer.BufferException("Invalid byte array size " + size + " for " + bytesRemaining + " remaining bytes");
      }
      byteReader.rpos(bytesRemaining);
      byte[] readBytes = new byte[size];
      byteReader.readRawBytes(readBytes, 0, size);
      this.data = readBytes;
    }
  }
}
