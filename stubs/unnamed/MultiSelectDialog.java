// Stands in for androidx.preference MultiSelectListPreferenceDialogFragmentCompat: the checked values and whether they changed.
package unnamed;

import java.util.HashSet;

public class MultiSelectDialog {
    public final HashSet newValues = new HashSet();
    public CharSequence[] entryValues;
    public boolean preferenceChanged;
}
