package unnamed;

import com.mengniu.files.file.FileItem;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Archive files seen as directories.
 */
public abstract class ArchiveFiles {
    /** The root directory of the archive file system inside the file. */
    public static FileItem toArchiveRoot(FileItem file) {
        String archive = URLEncoder.encode(file.path.toUri().toString(), StandardCharsets.UTF_8);
        return new FileItem(new UriPath("archive://" + archive, true, new ArrayList<>()), "inode/directory");
    }
}
