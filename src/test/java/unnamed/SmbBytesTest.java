/*
 * Feeds fixed bytes to SmbComWriteAndXResponse, and passes a millisecond time through the Windows
 * file time writer and reader.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The SMB byte helpers of FileIo, through SmbComWriteAndXResponse and the Windows file time. */
public class SmbBytesTest {
    @Test
    public void writeAndXResponseReadsItsLittleEndianCount() throws Exception {
        SmbComWriteAndXResponse response = new SmbComWriteAndXResponse(new jcifs.config.PropertyConfiguration(new java.util.Properties()), null);
        byte[] words = {0x01, 0x02, 0, 0, 0, 0, 0, 0};
        // All 8 parameter bytes are consumed; the first two, 0x01 then 0x02, read little-endian
        // give 0x0201.
        assertEquals(8, response.readParameterWords(0, words));
        assertEquals(0x0201, response.count);
    }

    @Test
    public void windowsFileTimeRoundTrips() {
        byte[] bytes = new byte[8];
        FileIo.writeWindowsFileTime(1_700_000_000_000L, 0, bytes);
        assertEquals(1_700_000_000_000L, FileIo.readWindowsFileTime(0, bytes));
    }
}
