/*
 * Subclasses supply the title and the creation step. This class builds its views in code, checks
 * the typed name against the listener's folder when OK is pressed, and removes itself from its
 * parent fragment manager once the name is accepted.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mengniu.files.R;

/**
 * A dialog that asks for a file name in the listener's current folder. An empty name, or one
 * taken there, is refused with an error; a free one goes to createFile and the dialog closes.
 */
public abstract class NameDialogFragment extends BaseFragment {
    public EditText nameEdit;
    public TextView errorText;

    public abstract int getTitleResId();

    public abstract void createFile(String name);

    /**
     * Casts the parent manager's parent, so the fragment hosting this dialog must implement
     * NameDialogListener or this throws ClassCastException.
     */
    public NameDialogListener getFragment() {
        return (NameDialogListener) getParentFragmentManager().parent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Context context = requireContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(getTitleResId());
        // nameEdit and errorText are set only here, so onOk depends on onCreateView having run
        // first.
        nameEdit = new EditText(context);
        nameEdit.setHint(R.string.name_dialog_name_hint);
        errorText = new TextView(context);
        errorText.setVisibility(View.GONE);
        Button okButton = new Button(context);
        okButton.setText(android.R.string.ok);
        okButton.setOnClickListener(v -> onOk());
        layout.addView(title);
        layout.addView(nameEdit);
        layout.addView(errorText);
        layout.addView(okButton);
        return layout;
    }

    /** Takes the name when it is free in the current folder, else shows why not. */
    public void onOk() {
        // Surrounding spaces are dropped, so '  a.txt ' is checked as a.txt, and a name made only
        // of spaces counts as empty.
        String name = nameEdit.getText().toString().trim();
        // Zero means no error; any other value is the string resource of the message to show.
        int error = 0;
        if (name.isEmpty()) {
            error = R.string.name_dialog_error_empty;
        } else if (FileIo.exists(getFragment().getCurrentPath().resolve(name))) {
            error = R.string.name_dialog_error_exists;
        }
        if (error != 0) {
            errorText.setText(error);
            errorText.setVisibility(View.VISIBLE);
            return;
        }
        createFile(name);
        getParentFragmentManager().remove(this);
    }
}
