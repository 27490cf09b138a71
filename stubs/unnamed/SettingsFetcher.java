// Stands in for Crashlytics' DefaultSettingsSpiCall: builds the query and parses a reply; nothing is sent.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class SettingsFetcher {
    public final String url;

    public SettingsFetcher(String url) {
        this.url = url;
    }

    public static Map<String, String> buildQueryParams(InstallIds ids) {
        return new HashMap<>(ids.values);
    }

    public static void applyHeaders(HttpGetRequest request, InstallIds ids) {
    }

    /** The reply's body for status 200, else null. */
    public Object parse(HttpResult result) {
        // Crashlytics also accepts 201 to 203 and parses the body as JSON.
        return result.code == 200 ? result.body : null;
    }
}
