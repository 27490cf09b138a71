// Stands in for jcifs-ng's AndXServerMessageBlock as the renamed SMB1 AndX responses extend it: the wire-format parts take (offset, buffer).
package unnamed;

import jcifs.Configuration;
import jcifs.internal.smb1.AndXServerMessageBlock;
import jcifs.internal.smb1.ServerMessageBlock;

public abstract class SmbAndXResponse extends AndXServerMessageBlock {
    public SmbAndXResponse(Configuration config, ServerMessageBlock andx) {
        super(config, andx);
    }

    public abstract int writeParameterWords(int offset, byte[] dst);

    public abstract int readParameterWords(int offset, byte[] dst);

    public abstract int writeBytes(int offset, byte[] dst);

    public abstract int readBytes(int offset, byte[] dst);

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
