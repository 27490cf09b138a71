/*
 * Maps the MIME type of each POSIX special file kind (character and block devices, FIFOs, symbolic
 * links, sockets) to its display-name string resource. The table is built once in the static
 * initializer and exposed as posixFileTypes.
 */
package unnamed;

import com.mengniu.files.R;
import com.mengniu.files.file.MimeType;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class PosixMimeTypes {
    public static final LinkedHashMap posixFileTypes;

    static {
        RangeEntry charDevice = new RangeEntry("inode/chardevice", R.string.file_type_name_posix_character_device);
        RangeEntry blockDevice = new RangeEntry("inode/blockdevice", R.string.file_type_name_posix_block_device);
        RangeEntry fifo = new RangeEntry("inode/fifo", R.string.file_type_name_posix_fifo);
        RangeEntry symlink = new RangeEntry("inode/symlink", R.string.file_type_name_posix_symbolic_link);
        RangeEntry socket = new RangeEntry("inode/socket", R.string.file_type_name_posix_socket);
        Map map = Maps.mapOf(charDevice, blockDevice, fifo, symlink, socket);
        // Sized from the source map through Maps.mapCapacity; iteration order then follows the
        // insertion order below.
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(Maps.mapCapacity(map.size()));

        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            // Each type string is checked before it is wrapped in a MimeType key.
            MimeTypeChecks.check(key);
            MimeType mimeType = new MimeType(key);
            linkedHashMap.put(mimeType, entry.getValue());
        }

        posixFileTypes = linkedHashMap;
    }
}
