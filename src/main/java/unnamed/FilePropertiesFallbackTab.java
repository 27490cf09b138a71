/*
 * A properties tab that fills rows in two phases. onViewCreated adds name, path and type straight
 * from the FileItem. load reads the basic attributes from storage, and show turns them into size
 * and last-modified rows. The FileItem is read back from the fragment arguments on each use, never
 * from a field.
 */
package unnamed;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.view.View;

import com.mengniu.files.R;
import com.mengniu.files.file.FileItem;
import com.mengniu.files.fileproperties.FilePropertiesDialogFragment;
import com.mengniu.files.fileproperties.FilePropertiesTabFragment;

import java.nio.file.attribute.FileTime;
import java8.nio.file.attribute.BasicFileAttributes;

/**
 * The basic tab of the file properties dialog: the file's name, path and type from its list item, then the size and
 * last-modified time its storage reads. The item is kept in its arguments, so a recreation makes it again by its class.
 */
public class FilePropertiesFallbackTab extends FilePropertiesTabFragment {
    /**
     * The no-argument constructor is what the platform calls on recreation; the file then comes
     * from the saved arguments.
     */
    public FilePropertiesFallbackTab() {
    }

    public FilePropertiesFallbackTab(FileItem file) {
        // The item is stored in the fragment arguments, which survive recreation, instead of in a
        // field.
        IntentHelper.putArgs(this, new FilePropertiesDialogFragment.Args(file),
                KotlinClassRegistry.getKotlinClass(FilePropertiesDialogFragment.Args.class));
    }

    /**
     * Reads the arguments on each call, so it also works in an instance built by the no-argument
     * constructor.
     */
    private FileItem file() {
        return ((FilePropertiesDialogFragment.Args) IntentHelper.getArgs(this, FilePropertiesDialogFragment.Args.class))
                .file;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FileItem file = file();
        // getFileName can be null, as for a root path, and the name row then gets null.
        ContentUri name = file.path.getFileName();
        addFact(getString(R.string.file_properties_name), name != null ? name.toString() : null);
        addFact(getString(R.string.file_properties_path), file.path.toString());
        addFact(getString(R.string.file_properties_type), file.mimeType);
        // These three rows need only the list item, no storage read.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected Object load() {
        return FileIo.readBasicAttributes(file().path);
    }

    @Override
    protected void show(Object loaded) {
        BasicFileAttributes attributes = (BasicFileAttributes) loaded;
        // formatFileSize picks the unit by locale rules; for example, 1536 bytes shows as 1.5 kB.
        addFact(getString(R.string.file_properties_size), Formatter.formatFileSize(requireContext(), attributes.size()));
        FileTime time = attributes.lastModifiedTime();
        // A null time gives the row a null value. Otherwise the flags show date, time and year
        // together.
        addFact(getString(R.string.file_properties_last_modified), time == null ? null : DateUtils.formatDateTime(
                requireContext(), time.toMillis(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR));
    }
}
