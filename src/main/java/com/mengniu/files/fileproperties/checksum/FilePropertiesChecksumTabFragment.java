/*
 * Shows a file's digests and a field for comparing a pasted checksum against them. load runs a
 * HashTask synchronously through a TaskDispatcher on the base class's background thread. It
 * rethrows a TaskFailure's error so the base shows it, and otherwise returns the task's
 * ChecksumTable. show lists each digest as a fact, then appends a text field whose
 * ChecksumTextWatcher is given the table, the field's layout and this fragment.
 */
package com.mengniu.files.fileproperties.checksum;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mengniu.files.R;
import com.mengniu.files.fileproperties.FilePropertiesTabFragment;

import java.util.Map;

import unnamed.ChecksumEntry;
import unnamed.ChecksumTable;
import unnamed.ChecksumTextWatcher;
import unnamed.ContentUri;
import unnamed.HashTask;
import unnamed.InputLayoutHolder;
import unnamed.IntentHelper;
import unnamed.TaskDispatcher;
import unnamed.TaskFailure;
import unnamed.TaskState;

/**
 * The checksum tab of the file properties dialog: the file's digests (HashTask through TaskDispatcher), and a field
 * that tells whether a pasted checksum matches one of them (ChecksumTextWatcher).
 */
public class FilePropertiesChecksumTabFragment extends FilePropertiesTabFragment {
    /**
     * Parcels only the path, as its URI string.
     */
    public static final class Args implements Parcelable {
        public final ContentUri path;

        public Args(ContentUri path) {
            this.path = path;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(path.toUri().toString());
        }
    }

    /**
     * Created in show, so it is null until the digests have loaded.
     */
    public TextInputLayout compareLayout;

    @Override
    protected Object load() throws Exception {
        HashTask task = new HashTask(((Args) IntentHelper.getArgs(this, Args.class)).path);
        // call() is invoked directly, on the loader thread, so hashing blocks that thread until it
        // finishes.
        new TaskDispatcher(0, task).call();
        TaskState state = (TaskState) task.state();
        if (state instanceof TaskFailure) {
            // Rethrowing the stored error lets the base class turn it into an error fact; a
            // non-Exception error would fail this cast.
            throw (Exception) ((TaskFailure) state).error;
        }
        return state.getState();
    }

    @Override
    protected void show(Object loaded) {
        ChecksumTable table = (ChecksumTable) loaded;
        // Rows follow the map's own iteration order.
        for (Map.Entry<ChecksumEntry, String> entry : table.hashes.entrySet()) {
            addFact(resourceString(entry.getKey().label), entry.getValue());
        }
        compareLayout = new TextInputLayout(requireContext());
        EditText compareEdit = new TextInputEditText(requireContext());
        compareEdit.setHint(R.string.file_properties_checksum_compare_hint);
        compareLayout.addView(compareEdit);
        // Attached after the hint is set and before the field enters the view hierarchy, so
        // matching starts with the first keystroke.
        compareEdit.addTextChangedListener(new ChecksumTextWatcher(new InputLayoutHolder(compareLayout), table, this));
        facts.addView(compareLayout);
    }

    /**
     * Reads a string resource by id from this fragment's resources, so it needs the fragment
     * attached.
     */
    public String resourceString(int id) {
        return getResources().getString(id);
    }

    /** An algorithm's label is its own display name ("MD5", "SHA-1", ...). */
    public String resourceString(String label) {
        return label;
    }

    /**
     * Like resourceString(int) but fills the resource's format arguments, e.g. a format with %1$s
     * and one argument.
     */
    public String formatResourceString(int id, Object... args) {
        return getResources().getString(id, args);
    }
}
