// Stands in for preferencex's EditTextPreference: a preference holding a text value (kept under its key); a click
// opens a dialog to edit it, whose text, once the change listener takes it, becomes the value.
package com.takisoft.preferencex;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import androidx.preference.Preference;

public class EditTextPreference extends Preference {
    public interface OnBindEditTextListener {
        void onBindEditText(EditText editText);
    }

    private String text;
    private OnBindEditTextListener onBindEditTextListener;

    public EditTextPreference(Context context) {
        super(context);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        persistString(text);
        notifyChanged();
    }

    public void setOnBindEditTextListener(OnBindEditTextListener listener) {
        onBindEditTextListener = listener;
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        setText(getPersistedString((String) defaultValue));
    }

    @Override
    protected void onClick() {
        EditText editText = new EditText(getContext());
        editText.setId(android.R.id.edit);
        editText.setText(text);
        if (onBindEditTextListener != null) {
            onBindEditTextListener.onBindEditText(editText);
        }
        // A plain AlertDialog is built here; the library shows a dialog fragment, which survives
        // configuration changes.
        new AlertDialog.Builder(getContext())
                .setTitle(getTitle())
                .setView(editText)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String value = editText.getText().toString();
                    if (callChangeListener(value)) {
                        setText(value);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
