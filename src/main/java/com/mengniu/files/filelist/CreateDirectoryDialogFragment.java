/*
 * Asks for a name and starts a CreateFileJob for that name in the file list's current folder.
 */
package com.mengniu.files.filelist;

import com.mengniu.files.R;

import unnamed.ContentUri;
import unnamed.CreateFileJob;
import unnamed.Hashes;
import unnamed.NameDialogFragment;

/**
 * The speed dial's create-folder dialog: the folder goes in the list's current folder, through the create job.
 */
public class CreateDirectoryDialogFragment extends NameDialogFragment {
    @Override
    public int getTitleResId() {
        return R.string.file_create_directory_title;
    }

    @Override
    public void createFile(String name) {
        ContentUri path = getFragment().getCurrentPath().resolve(name);
        Hashes.startFileJob(new CreateFileJob(path, true, 0), requireContext());
    }
}
