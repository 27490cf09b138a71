// Stands in for jcifs-ng's ServerMessageBlock as the renamed SMB1 responses extend it: the wire-format parts take (offset, buffer).
package unnamed;

import jcifs.Configuration;
import jcifs.internal.smb1.ServerMessageBlock;

public abstract class SmbResponse extends ServerMessageBlock {
    public SmbResponse(Configuration config) {
        super(config);
    }

    public abstract int writeParameterWords(int offset, byte[] dst);

    public abstract int readParameterWords(int offset, byte[] dst);

    public abstract int writeBytes(int offset, byte[] dst);

    public abstract int readBytes(int offset, byte[] dst);

    /**
     * jcifs-ng leaves these wire-format methods abstract; here each swaps its two arguments and
     * calls the matching method above.
     */
    @Override
    protected int writeParameterWordsWireFormat(byte[] dst, int dstIndex) {
        return writeParameterWords(dstIndex, dst);
    }

    @Override
    protected int readParameterWordsWireFormat(byte[] buffer, int bufferIndex) {
        return readParameterWords(bufferIndex, buffer);
    }

    @Override
    protected int writeBytesWireFormat(byte[] dst, int dstIndex) {
        return writeBytes(dstIndex, dst);
    }

    @Override
    protected int readBytesWireFormat(byte[] buffer, int bufferIndex) {
        return readBytes(bufferIndex, buffer);
    }
}
