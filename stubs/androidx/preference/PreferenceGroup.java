// Stands in for androidx.preference PreferenceGroup: the preferences it holds, each attached to the group's manager
// when added; and the cache of ids of removed preferences, kept so a re-added key gets its id back.
package androidx.preference;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreferenceGroup extends Preference {
    public final Map<String, Long> idRecycleCache = new HashMap<>();
    private final List<Preference> preferences = new ArrayList<>();

    public PreferenceGroup(Context context) {
        super(context);
    }

    public boolean addPreference(Preference preference) {
        // Added as is, duplicates included, with no ordering and no id from the recycle cache,
        // unlike androidx.
        preferences.add(preference);
        preference.onAttachedToHierarchy(getPreferenceManager());
        return true;
    }

    public int getPreferenceCount() {
        return preferences.size();
    }

    public Preference getPreference(int index) {
        return preferences.get(index);
    }
}
