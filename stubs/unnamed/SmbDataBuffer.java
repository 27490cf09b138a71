// Stands in for smbj's Buffer.PlainBuffer under the constructors its callers use (little-endian when none is named).
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.protocol.commons.buffer.Endian;

public class SmbDataBuffer extends Buffer<SmbDataBuffer> {
    public SmbDataBuffer() {
        super(Endian.LE);
    }

    /**
     * The wrap flag is ignored.
     */
    public SmbDataBuffer(byte[] data, boolean wrap, Endian endian) {
        super(data, endian);
    }
}
