package unnamed;

import com.mengniu.files.file.FileItem;

/**
 * The basic tab of the file properties dialog, for the whole file (so far its file).
 */
public class FilePropertiesFallbackTab extends BaseFragment {
    public final FileItem file;

    public FilePropertiesFallbackTab(FileItem file) {
        this.file = file;
    }
}
