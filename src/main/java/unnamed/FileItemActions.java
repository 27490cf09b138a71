/*
 * Holds the FileListFragment that a popup's actions apply to; it has no behaviour of its own.
 */
package unnamed;

import com.mengniu.files.filelist.FileListFragment;

/**
 * The file popup menu's owner: the file list it acts on.
 */
public final class FileItemActions {
    public final FileListFragment fragment;

    public FileItemActions(FileListFragment fragment) {
        this.fragment = fragment;
    }
}
