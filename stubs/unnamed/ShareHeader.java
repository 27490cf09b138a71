// Stands in for jcifs-ng's NdrLong as DfsRootEnumRequest keeps its total entry count (count is its value).
package unnamed;

import jcifs.dcerpc.ndr.NdrBuffer;
import jcifs.dcerpc.ndr.NdrObject;

public final class ShareHeader extends NdrObject {
    public int count;

    @Override
    public void encode(NdrBuffer buffer) {
        buffer.enc_ndr_long(count);
    }

    @Override
    public void decode(NdrBuffer buffer) {
        count = buffer.dec_ndr_long();
    }
}
