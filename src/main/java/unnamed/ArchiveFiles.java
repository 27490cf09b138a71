/*
 * Lets an archive file be browsed as a folder by returning its root directory.
 */
package unnamed;

import com.mengniu.files.file.FileItem;
import com.mengniu.files.provider.archive.ArchiveFileSystem;

/**
 * Archive files seen as directories.
 */
public abstract class ArchiveFiles {
    /** The root directory of the archive file system inside the file. */
    public static FileItem toArchiveRoot(FileItem file) {
        // A new file system is built on every call; nothing is cached.
        return new FileItem(new ArchiveFileSystem(file.path).getRootDirectory(), "inode/directory");
    }
}
