/*
 * Shows a conflict choice for source as a vertical stack of a title, a message naming the file,
 * and four buttons. Each button passes its ConflictResolution to onResolved, which removes the
 * dialog and forwards source and the choice to the parent fragment.
 */
package com.mengniu.files.filejob;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mengniu.files.R;
import com.mengniu.files.filelist.FileListFragment;

import unnamed.BaseFragment;
import unnamed.ConflictResolution;
import unnamed.ContentUri;

/**
 * Asks what to do with a pasted file whose name is taken in the folder: skip it, replace (merge)
 * the one there, keep both, or cancel the paste. The answer goes to the file list.
 */
public class FileConflictDialogFragment extends BaseFragment {
    /**
     * Must be set before the view is created, since the message reads its file name.
     */
    public ContentUri source;
    public Button skipButton;
    public Button replaceButton;
    public Button keepBothButton;
    public Button cancelButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Context context = requireContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(R.string.file_job_conflict_title);
        TextView message = new TextView(context);
        message.setText(getString(R.string.file_job_conflict_message_format, source.getFileName().toString()));
        layout.addView(title);
        layout.addView(message);
        // Each button is tied to a resolution when it is made. Keep both maps to RENAME, and
        // replace maps to MERGE_OR_REPLACE.
        skipButton = addButton(layout, R.string.file_job_conflict_skip, ConflictResolution.SKIP);
        replaceButton = addButton(layout, R.string.file_job_conflict_replace, ConflictResolution.MERGE_OR_REPLACE);
        keepBothButton = addButton(layout, R.string.file_job_conflict_keep_both, ConflictResolution.RENAME);
        cancelButton = addButton(layout, android.R.string.cancel, ConflictResolution.CANCEL);
        return layout;
    }

    private Button addButton(LinearLayout layout, int textResId, ConflictResolution resolution) {
        Button button = new Button(layout.getContext());
        button.setText(textResId);
        button.setOnClickListener(v -> onResolved(resolution));
        layout.addView(button);
        return button;
    }

    /** Closes the dialog and hands the choice to the file list. */
    public void onResolved(ConflictResolution resolution) {
        // The dialog is removed before the answer is handed on, so the handler can show another
        // conflict without this one still in place. The parent must be a FileListFragment, or the
        // cast throws.
        getParentFragmentManager().remove(this);
        ((FileListFragment) getParentFragmentManager().parent).onConflictResolved(source, resolution);
    }
}
