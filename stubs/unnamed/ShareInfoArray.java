// Stands in for jcifs-ng's netdfs.DfsEnumArray200 (items are its s, an item's name its dfs_name), handing on to it.
package unnamed;

import jcifs.dcerpc.msrpc.netdfs;
import jcifs.dcerpc.ndr.NdrBuffer;
import jcifs.dcerpc.ndr.NdrException;
import jcifs.dcerpc.ndr.NdrObject;

public final class ShareInfoArray extends NdrObject {
    public int count;
    public Item[] items;

    public static final class Item {
        public String name;
    }

    @Override
    public void encode(NdrBuffer buffer) throws NdrException {
        netdfs.DfsEnumArray200 array = new netdfs.DfsEnumArray200();
        array.count = count;
        if (items != null) {
            array.s = new netdfs.DfsInfo200[items.length];
            for (int i = 0; i < items.length; i++) {
                array.s[i] = new netdfs.DfsInfo200();
                array.s[i].dfs_name = items[i].name;
            }
        }
        array.encode(buffer);
    }

    @Override
    public void decode(NdrBuffer buffer) throws NdrException {
        netdfs.DfsEnumArray200 array = new netdfs.DfsEnumArray200();
        array.decode(buffer);
        count = array.count;
        items = null;
        if (array.s != null) {
            items = new Item[array.s.length];
            for (int i = 0; i < array.s.length; i++) {
                items[i] = new Item();
                items[i].name = array.s[i].dfs_name;
            }
        }
    }
}
