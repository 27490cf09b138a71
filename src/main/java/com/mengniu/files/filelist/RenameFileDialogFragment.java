/*
 * Asks for a new name for one file and renames it through a background file job. The dialog's
 * arguments carry the file as Args. The name field opens holding the file's current name. The
 * typed name and the file's path go to a RenameFileJob, and the file is then dropped from the
 * list's selection so the old path is no longer held there.
 */
package com.mengniu.files.filelist;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mengniu.files.R;
import com.mengniu.files.file.FileItem;
import com.mengniu.files.filelist.FileItemParcels;

import unnamed.CommonUtils;
import unnamed.Hashes;
import unnamed.IntentHelper;
import unnamed.NameDialogFragment;
import unnamed.RenameFileJob;

/**
 * The dialog the file menus open for one file: asks for its new name, then renames it through a
 * file job; the file leaves the list's selection.
 */
public class RenameFileDialogFragment extends NameDialogFragment {
    /**
     * Parcels only the file, written through FileItemParcels, so reading it back depends on that
     * format.
     */
    public static final class Args implements Parcelable {
        public final FileItem file;

        public Args(FileItem file) {
            this.file = file;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            FileItemParcels.write(dest, file);
        }
    }

    /**
     * Reads the arguments again on every call rather than caching the file, so it always reflects
     * the arguments the fragment holds.
     */
    public FileItem getFile() {
        return ((Args) IntentHelper.getArgs(this, Args.class)).file;
    }

    @Override
    public int getTitleResId() {
        return R.string.file_rename_title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = super.onCreateView(inflater, container);
        // Runs after super.onCreateView because the name field exists only once the base dialog
        // has built its view; it prefills just the last path segment, e.g. "notes.txt" for a file
        // at /sdcard/docs/notes.txt.
        nameEdit.setText(getFile().path.getFileName().toString());
        return view;
    }

    @Override
    public void createFile(String name) {
        // Passes the old path and the bare new name to the job, then deselects exactly this file
        // (false unselects it); the cast assumes the hosting fragment is a FileListFragment.
        Hashes.startFileJob(new RenameFileJob(getFile().path, name), requireContext());
        ((FileListFragment) getFragment()).getViewModel().selectFiles(CommonUtils.fileItemSetOf(getFile()), false);
    }
}
