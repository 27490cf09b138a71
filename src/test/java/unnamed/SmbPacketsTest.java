/*
 * Encodes and decodes SMB2 structures over SMBBuffer. It covers a tree disconnect request's bytes
 * and the offset-and-length framed data of a query response, read by two parsers. It also parses a
 * directory entry and a standard-information block through ResponseFactory, and checks
 * CompressionType's numeric values. Each input buffer is written field by field in the wire order
 * its parser expects.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.hierynomus.msfscc.fileinformation.FileStandardInformation;
import com.hierynomus.mssmb2.SMB2Dialect;
import com.hierynomus.mssmb2.SMB2MessageCommandCode;
import com.hierynomus.protocol.commons.EnumWithValue;
import com.hierynomus.smb.SMBBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.Test;

public class SmbPacketsTest {

    @Test
    public void treeDisconnectWritesStructureSizeAndReserved() {
        TreeDisconnectPacket packet = new TreeDisconnectPacket(4, SMB2Dialect.SMB_2_1, SMB2MessageCommandCode.SMB2_TREE_DISCONNECT, 7L, 9L);
        SMBBuffer buffer = new SMBBuffer();
        packet.write(buffer);
        // getCompactData returns only the bytes written.
        byte[] bytes = buffer.getCompactData();
        // 64-byte SMB2 header, then StructureSize 4 and Reserved (MS-SMB2 2.2.11).
        assertEquals(68, bytes.length);
        // Offset 12 of the SMB2 header is the Command field, and the tree disconnect command is 4.
        assertEquals(0x0004, bytes[12] & 0xff);
        assertArrayEquals(new byte[] {4, 0, 0, 0}, Arrays.copyOfRange(bytes, 64, 68));
    }

    @Test
    public void queryResponsesAndFileInformationDecode() throws Exception {
        SMBBuffer response = new SMBBuffer();
        // 9 in the first field, an offset of 8 that points just past the 8 bytes of fields, and a
        // length of 3, followed by the 3 data bytes.
        response.putUInt16(9).putUInt16(8).putUInt32(3L).putRawBytes(new byte[] {1, 2, 3});
        LengthPrefixedBytes query = new LengthPrefixedBytes();
        query.readFrom(new SMBBuffer(response.getCompactData()));
        assertArrayEquals(new byte[] {1, 2, 3}, query.data);
        ByteArrayField field = new ByteArrayField();
        field.readFrom(new SMBBuffer(response.getCompactData()));
        assertArrayEquals(new byte[] {1, 2, 3}, field.data);

        byte[] name = "a.txt".getBytes(StandardCharsets.UTF_16LE);
        SMBBuffer entry = new SMBBuffer();
        // Next-entry offset and file index, both 0, then four equal timestamps.
        entry.putUInt32(0L).putUInt32(0L);
        for (int i = 0; i < 4; i++) {
            entry.putUInt64(132000000000000000L);
        }
        // End of file, allocation size, attributes, name length in bytes, EA size, a reserved
        // word, the file id 77, then the UTF-16LE name.
        entry.putLong(1234L).putLong(4096L).putUInt32(0x20L).putUInt32(name.length).putUInt32(0L).putUInt32(0L)
                .putUInt64(77L).putRawBytes(name);
        ResponseFactory idFull = new ResponseFactory(7);
        assertEquals(38, idFull.getTypeId());
        FileIdFullDirectoryInfo info = (FileIdFullDirectoryInfo) idFull.parse(new SMBBuffer(entry.getCompactData()));
        assertEquals("a.txt", info.fileName);
        assertEquals(1234L, info.endOfFile);
        assertEquals(0x20L, info.fileAttributes);
        assertEquals(77L, info.fileId);
        // The creation time keeps the raw Windows timestamp written above.
        assertEquals(132000000000000000L, info.creationTime.getWindowsTimeStamp());

        SMBBuffer standard = new SMBBuffer();
        // Allocation size, end of file, link count, then a delete-pending byte of 0 and a
        // directory byte of 1, then two reserved bytes.
        standard.putLong(8192L).putLong(5000L).putUInt32(1L).putByte((byte) 0).putByte((byte) 1).putUInt16(0);
        ResponseFactory size = new ResponseFactory(2);
        assertEquals(5, size.getTypeId());
        FileStandardInformation sizeInfo = (FileStandardInformation) size.parse(new SMBBuffer(standard.getCompactData()));
        assertEquals(5000L, sizeInfo.getEndOfFile());
        assertEquals(true, sizeInfo.isDirectory());
    }

    @Test
    public void compressionTypeMapsItsIds() {
        // The id 2 maps to LZ77; null is the default when no constant matches.
        assertSame(CompressionType.LZ77, EnumWithValue.EnumUtils.valueOf(2L, CompressionType.class, null));
        assertEquals(3L, CompressionType.LZ77_HUFFMAN.getValue());
        assertEquals(0L, CompressionType.NONE.getValue());
    }
}
