/*
 * Confirms and runs the deletion of the files in its arguments. onCreateView lists their names in
 * the message and wires the OK button to onDelete and Cancel to removing the dialog. onDelete
 * starts a DeleteFilesJob for the files' paths, deselects the files in the parent file list, and
 * closes the dialog. The files are read back from the arguments each time getFiles is called.
 */
package com.mengniu.files.filelist;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mengniu.files.R;
import com.mengniu.files.file.FileItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.ContentUri;
import unnamed.DeleteFilesJob;
import unnamed.Hashes;
import unnamed.IntentHelper;

/**
 * The dialog the file menus open for the given files: asks whether to delete them, and deletes
 * them through a file job when confirmed.
 */
public class ConfirmDeleteFilesDialogFragment extends BaseFragment {
    /**
     * Carries the files to the dialog. They are written in parcels through FileItemParcels as each
     * item's URI string and MIME type.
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

    public Button deleteButton;
    public Button cancelButton;

    public FileItemSet getFiles() {
        return ((Args) IntentHelper.getArgs(this, Args.class)).files;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Context context = requireContext();
        List<String> names = new ArrayList<>();
        // Names appear in the set's order, which is the order of selection.
        for (FileItem file : getFiles()) {
            names.add(file.path.getFileName().toString());
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(context);
        // The names are joined with ", ". With many files the message lists every one.
        message.setText(getString(R.string.file_delete_message_format, String.join(", ", names)));
        deleteButton = new Button(context);
        deleteButton.setText(android.R.string.ok);
        deleteButton.setOnClickListener(v -> onDelete());
        cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setOnClickListener(v -> getParentFragmentManager().remove(this));
        layout.addView(message);
        layout.addView(deleteButton);
        layout.addView(cancelButton);
        return layout;
    }

    /** Deletes the files, takes them out of the list's selection and closes the dialog. */
    public void onDelete() {
        List<ContentUri> paths = new ArrayList<>();
        for (FileItem file : getFiles()) {
            paths.add(file.path);
        }
        // The job is only started here and runs in FileJobService. Closing the dialog does not
        // wait for the deletion.
        Hashes.startFileJob(new DeleteFilesJob(paths), requireContext());
        ((FileListFragment) getParentFragmentManager().parent).getViewModel().selectFiles(getFiles(), false);
        getParentFragmentManager().remove(this);
    }
}
