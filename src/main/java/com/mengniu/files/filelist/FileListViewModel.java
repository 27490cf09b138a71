/*
 * Holds the folder shown and the selection for FileListFragment. The selection is a single
 * FileItemSet kept inside a PrincipalValue; it is changed in place and then set again so that
 * observers hear of each change.
 */
package com.mengniu.files.filelist;

import com.mengniu.files.file.FileItem;

import unnamed.ContentUri;
import unnamed.PrincipalValue;

/**
 * The file list's state: the folder it shows and the selected files.
 */
public class FileListViewModel {
    public final PrincipalValue selectedFilesValue = new PrincipalValue(new FileItemSet());

    /** The folder shown, null until the list first shows its path. */
    public ContentUri currentPath;

    public FileItemSet getSelectedFiles() {
        return (FileItemSet) selectedFilesValue.getValue();
    }

    /** Adds the files to the selection, or removes them, and notifies the observers. */
    public void selectFiles(FileItemSet files, boolean selected) {
        FileItemSet selection = getSelectedFiles();
        // Passing the selection itself can only clear it: adding it to itself would change
        // nothing, and the clear is done at once instead of file by file.
        if (files == selection) {
            if (!selected && !selection.items.isEmpty()) {
                selection.clear();
                selectedFilesValue.setValue(selection);
            }
            return;
        }
        boolean changed = false;
        for (FileItem file : files) {
            // changed records whether any add or remove took effect, so selecting files that are
            // already selected notifies nobody.
            changed |= selected ? selection.items.add(file) : selection.items.remove(file);
        }
        if (changed) {
            selectedFilesValue.setValue(selection);
        }
    }
}
