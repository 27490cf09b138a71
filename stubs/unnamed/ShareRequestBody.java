// Stands in for jcifs-ng's netdfs.DfsEnumStruct (shareInfos is its e), handing on to it.
package unnamed;

import jcifs.dcerpc.msrpc.netdfs;
import jcifs.dcerpc.ndr.NdrBuffer;
import jcifs.dcerpc.ndr.NdrException;
import jcifs.dcerpc.ndr.NdrObject;

public final class ShareRequestBody extends NdrObject {
    public int level;
    public NdrObject shareInfos;

    /**
     * The kind argument is ignored, so level starts at 0 and shareInfos at null until the caller
     * sets them.
     */
    public ShareRequestBody(int kind) {
    }

    public void writeTo(NdrBuffer buffer) {
        try {
            encode(buffer);
        } catch (NdrException e) {
            throw new IllegalStateException(e);
        }
    }

    public void readFrom(NdrBuffer buffer) throws NdrException {
        decode(buffer);
    }

    @Override
    public void encode(NdrBuffer buffer) throws NdrException {
        netdfs.DfsEnumStruct struct = new netdfs.DfsEnumStruct();
        struct.level = level;
        struct.e = shareInfos;
        struct.encode(buffer);
    }

    @Override
    public void decode(NdrBuffer buffer) throws NdrException {
        netdfs.DfsEnumStruct struct = new netdfs.DfsEnumStruct();
        struct.e = shareInfos;
        struct.decode(buffer);
        level = struct.level;
        shareInfos = struct.e;
    }
}
