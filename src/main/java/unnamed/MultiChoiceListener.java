/*
 * Keeps the dialog's newValues set in step with checkbox clicks; preferenceChanged is ORed with
 * whether a value was really added or removed, so once true it stays true.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.HashSet;

public final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final MultiSelectDialog owner;

    public MultiChoiceListener(MultiSelectDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
        MultiSelectDialog dialog = this.owner;
        HashSet hashSet = dialog.newValues;
        boolean changed = dialog.preferenceChanged;
        if (isChecked) {
            // Set.add gives false for a value already in the set, which leaves the flag unchanged.
            boolean add = hashSet.add(dialog.entryValues[which].toString());
            changed = changed | add;
            dialog.preferenceChanged = changed;
        }
        else {
            boolean remove = hashSet.remove(dialog.entryValues[which].toString());
            changed = changed | remove;
            dialog.preferenceChanged = changed;
        }

    }
}
