// Stands in for firebase-crashlytics' SettingsJsonTransform: settings built from the fetched JSON.
package unnamed;

import org.json.JSONObject;

public interface SettingsTransform {
    CachedSettings buildSettings(TimeSource timeSource, JSONObject json);
}
