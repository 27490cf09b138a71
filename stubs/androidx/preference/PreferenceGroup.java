// Stands in for androidx.preference PreferenceGroup: the cache of ids of removed preferences, kept so a re-added key gets its id back.
package androidx.preference;

import java.util.HashMap;
import java.util.Map;

public class PreferenceGroup {
    public final Map<String, Long> idRecycleCache = new HashMap<>();
}
