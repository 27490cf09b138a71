// Stands in for androidx.preference ListPreference: a click opens a single-choice dialog of its entries; the chosen
// entry's value, once the change listener takes it, becomes its value (kept under its key).
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;

import java.util.Arrays;

public class ListPreference extends Preference {
    private CharSequence[] entries;
    private CharSequence[] entryValues;
    private String value;

    public ListPreference(Context context) {
        super(context);
    }

    public void setEntries(int entriesRes) {
        entries = getContext().getResources().getTextArray(entriesRes);
    }

    public void setEntryValues(int entryValuesRes) {
        entryValues = getContext().getResources().getTextArray(entryValuesRes);
    }

    public void setValue(String value) {
        // Persists and notifies on every call; androidx notifies only when the value differs from
        // the current one.
        this.value = value;
        persistString(value);
        notifyChanged();
    }

    public CharSequence getEntry() {
        int index = Arrays.asList(entryValues).indexOf(value);
        return index >= 0 ? entries[index] : null;
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        setValue(getPersistedString((String) defaultValue));
    }

    @Override
    protected void onClick() {
        // Shows a platform AlertDialog directly; androidx opens its dialog fragment through the
        // preference manager.
        new AlertDialog.Builder(getContext())
                .setTitle(getTitle())
                .setSingleChoiceItems(entries, Arrays.asList(entryValues).indexOf(value), (dialog, which) -> {
                    dialog.dismiss();
                    String chosen = entryValues[which].toString();
                    if (callChangeListener(chosen)) {
                        setValue(chosen);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
