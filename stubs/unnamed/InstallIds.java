// Stands in for Crashlytics' SettingsRequest parameters (the install ids).
package unnamed;

import java.util.Map;

public final class InstallIds {
    public final Map<String, String> values;

    public InstallIds(Map<String, String> values) {
        this.values = values;
    }
}
