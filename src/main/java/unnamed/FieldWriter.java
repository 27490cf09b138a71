/*
 * Abstract sink for protobuf-style field encoding. Subclasses supply the raw, tagged and untagged
 * primitive writers. This class composes tags from field numbers and wire types, and it computes
 * varint lengths with branch-free arithmetic. The static ENABLED switch is copied once from build
 * configuration when the class loads.
 */
package unnamed;

import java.io.IOException;

public abstract class FieldWriter {
  public DispatchAdapter writer;
  public abstract void writeRawBytes(byte[] bytes, int offset, int length) throws IOException;
  public abstract void writeMessageNoTag(Message message) throws IOException;
  public abstract void writeInt32(int field, int value) throws IOException;
  public abstract void writeFixed32(int field, int value) throws IOException;
  public abstract void writeUInt32(int field, int value) throws IOException;
  public abstract void writeSFixed32(int field, int value) throws IOException;
  public abstract void writeInt64(int field, long value) throws IOException;
  public abstract void writeFixed64(int field, long value) throws IOException;
  public abstract void writeBool(int field, boolean value) throws IOException;
  public abstract void writeString(int field, String value) throws IOException;
  public abstract void writeByteString(int field, ByteString value) throws IOException;
  public abstract void writeByteArray(int field, byte[] value) throws IOException;
  public abstract void writeRawByte(byte value) throws IOException;
  public abstract void writeRawLittleEndian32(int value) throws IOException;
  public abstract void writeUInt32NoTag(int value) throws IOException;
  // The tag is the field number shifted past the 3-bit wire type.
  public final void writeTag(int field, int wireType) throws IOException {
    // Example: field 1 with wire type 2 gives (1 << 3) | 2 = 10, written as a one-byte varint.
    writeUInt32NoTag(field << 3 | wireType);
  }
  public abstract void writeFixed32NoTag(int value) throws IOException;
  public abstract void writeUInt64NoTag(long value) throws IOException;
  public abstract void writeFixed64NoTag(long value) throws IOException;
  public abstract void writeStringNoTag(String value) throws IOException;
  public static final boolean ENABLED;

  static {
    ENABLED = BuildConfig.ENABLED;
  }

  // Number of bytes in the varint encoding of the value.
  public static int varintSizeInt32(int value) {
    // Computes (352 - 9·leadingZeros) >>> 6, which equals ceil(significantBits / 7) with a minimum
    // of 1. For 0, there are 32 leading zeros: 352 - 288 = 64, giving 1. For 128, there are 24:
    // 352 - 216 = 136, giving 2. A negative int has none: 352 >>> 6 gives 5.
    return 352 - Integer.numberOfLeadingZeros(value) * 9 >>> 6;
  }

  public static int varintSizeInt64(long value) {
    // Same formula over 64 bits: 0 gives (640 - 576) >>> 6 = 1, and any negative long gives 640
    // >>> 6 = 10 bytes.
    return 640 - Long.numberOfLeadingZeros(value) * 9 >>> 6;
  }

  public abstract void writeByteStringNoTag(ByteString value) throws IOException;
}
