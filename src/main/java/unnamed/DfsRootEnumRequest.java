/*
 * Builds and parses a DCE/RPC share-enumeration call. writeRequest marshals the share name, the
 * level and the request body. readResponse fills the body, count and result code back in, and
 * getShareInfos turns the filled array into FileEntry objects. The body and header objects serve
 * both for the request and for the response.
 */
package unnamed;

import jcifs.dcerpc.ndr.NdrBuffer;
import jcifs.dcerpc.ndr.NdrException;
import jcifs.smb.FileEntry;

public final class DfsRootEnumRequest extends ShareRequestBase {
    /**
     * Holds the status word from the end of the response, and stays 0 until readResponse runs.
     */
    public int resultCode;
    public final ShareHeader header;
    public final ShareRequestBody request;
    public final String shareName;

    /**
     * Asks for up to 200 entries. The header count starts at 0 and the info array starts empty
     * until readResponse fills them.
     */
    public DfsRootEnumRequest(String shareName2) {
        ShareRequestBody body = new ShareRequestBody(1);
        ShareHeader shareHeader = new ShareHeader();
        shareHeader.count = 0;
        this.shareName = shareName2;
        this.request = body;
        this.header = shareHeader;
        body.level = 200;
        this.request.shareInfos = new ShareInfoArray();
        this.ptype = 0;
        this.flags = 3;
    }

    @Override
    public final int getOpnum() {
        // The opnum picks the remote operation within the DCE/RPC interface, so it has to match
        // the server's numbering.
        return 21;
    }

    /**
     * Only names are copied. type is always 0 and comment is always null, whatever the server
     * sent. A count of 0 gives an empty array.
     */
    public final FileEntry[] getShareInfos() {
        ShareInfoArray infoArray = (ShareInfoArray) this.request.shareInfos;
        // The array is sized from count, so a count larger than the items read throws
        // ArrayIndexOutOfBoundsException in the loop.
        ShareInfo[] shareInfos = new ShareInfo[infoArray.count];
        for (int i = 0; i < infoArray.count; i++) {
            String name = infoArray.items[i].name;
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.name = name;
            shareInfo.type = 0;
            shareInfo.comment = null;
            shareInfos[i] = shareInfo;
        }
        return shareInfos;
    }

    @Override
    public final void readResponse(NdrBuffer ndrBuffer) throws NdrException {
        // Reads follow wire order. A nonzero value guards each of the first two parts, and
        // resultCode always takes the last value read.
        if (ndrBuffer.dec_ndr_long() != 0) {
            this.request.readFrom(ndrBuffer);
        }
        if (ndrBuffer.dec_ndr_long() != 0) {
            // Only the header count is taken here; the entries themselves arrive through
            // request.readFrom above.
            this.header.count = ndrBuffer.dec_ndr_long();
        }
        this.resultCode = ndrBuffer.dec_ndr_long();
    }

    @Override
    public final void writeRequest(NdrBuffer ndrBuffer) {
        // The write order here is the wire order, and 200 repeats body.level.
        ndrBuffer.enc_ndr_string(this.shareName);
        ndrBuffer.enc_ndr_long(200);
        ndrBuffer.enc_ndr_long(65535);
        // A referent pointer precedes its object's data, and readResponse mirrors this by testing
        // the pointer word before reading each part.
        ndrBuffer.enc_ndr_referent(this.request, 1);
        this.request.writeTo(ndrBuffer);
        ndrBuffer.enc_ndr_referent(this.header, 1);
        ndrBuffer.enc_ndr_long(this.header.count);
    }
}
