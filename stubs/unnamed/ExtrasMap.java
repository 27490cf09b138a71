// Stands in for androidx.datastore's Preferences (MutablePreferences): values by key.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ExtrasMap {
    public final Map<ExtraKey, Object> map = new LinkedHashMap<>();

    public Map<ExtraKey, Object> asMap() {
        return Collections.unmodifiableMap(map);
    }
}
