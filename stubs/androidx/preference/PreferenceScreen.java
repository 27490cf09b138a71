// Stands in for androidx.preference PreferenceScreen: the root group a PreferenceFragmentCompat lists.
package androidx.preference;

import android.content.Context;

public final class PreferenceScreen extends PreferenceGroup {
    PreferenceScreen(Context context) {
        super(context);
    }
}
