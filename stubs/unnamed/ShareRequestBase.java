// Stands in for jcifs-ng's DcerpcMessage as DfsRootEnumRequest extends it: writeRequest is encode_in, readResponse is decode_out.
package unnamed;

import jcifs.dcerpc.DcerpcMessage;
import jcifs.dcerpc.ndr.NdrBuffer;
import jcifs.dcerpc.ndr.NdrException;

public abstract class ShareRequestBase extends DcerpcMessage {
    public abstract void writeRequest(NdrBuffer buffer);

    public abstract void readResponse(NdrBuffer buffer) throws NdrException;

    @Override
    public void encode_in(NdrBuffer buffer) {
        writeRequest(buffer);
    }

    @Override
    public void decode_out(NdrBuffer buffer) throws NdrException {
        readResponse(buffer);
    }
}
