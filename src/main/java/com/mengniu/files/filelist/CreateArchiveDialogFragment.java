/*
 * Collects a name for a new zip archive of the files in its arguments and starts the archiving
 * job. onCreateView suggests a name. createFile, which NameDialogFragment calls with the chosen
 * name, resolves it in the current folder, starts an ArchiveScanTask over the files' paths, and
 * deselects them in the parent list.
 */
package com.mengniu.files.filelist;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mengniu.files.R;
import com.mengniu.files.file.FileItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArchiveScanTask;
import unnamed.ContentUri;
import unnamed.Hashes;
import unnamed.IntentHelper;
import unnamed.NameDialogFragment;

/**
 * The dialog the file menus open for the given files: asks for the archive's name, then writes the
 * files into a new zip in the current folder through a file job; they leave the list's selection.
 */
public class CreateArchiveDialogFragment extends NameDialogFragment {
    /**
     * Carries the files in parcels as FileItemParcels writes them: the count, then each URI and
     * MIME type.
     */
    public static final class Args implements Parcelable {
        public final FileItemSet files;

        public Args(FileItemSet files) {
            this.files = files;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            FileItemParcels.write(dest, files);
        }
    }

    public FileItemSet getFiles() {
        return ((Args) IntentHelper.getArgs(this, Args.class)).files;
    }

    @Override
    public int getTitleResId() {
        return R.string.file_create_archive_title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = super.onCreateView(inflater, container);
        FileItemSet files = getFiles();
        String name = "archive";
        // For example, one file "photo.jpg" suggests "photo.zip". ".bashrc" has its dot at index
        // 0, so it stays whole and gives ".bashrc.zip". Several files give "archive.zip".
        if (files.items.size() == 1) {
            name = files.iterator().next().path.getFileName().toString();
            int dot = name.lastIndexOf('.');
            name = dot > 0 ? name.substring(0, dot) : name;
        }
        nameEdit.setText(name + ".zip");
        return view;
    }

    @Override
    public void createFile(String name) {
        List<ContentUri> paths = new ArrayList<>();
        for (FileItem file : getFiles()) {
            paths.add(file.path);
        }
        // The archive goes in the folder the list shows now, not necessarily the folder the files
        // came from.
        ContentUri archive = getFragment().getCurrentPath().resolve(name);
        Hashes.startFileJob(new ArchiveScanTask(paths, archive, 0, 0, null), requireContext());
        ((FileListFragment) getFragment()).getViewModel().selectFiles(getFiles(), false);
    }
}
