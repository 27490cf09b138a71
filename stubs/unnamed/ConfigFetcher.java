// Stands in for firebase-sessions' RemoteSettingsFetcher: telemetry settings, so no endpoint is given and nothing is sent.
package unnamed;

import java.io.IOException;
import java.net.URL;

public final class ConfigFetcher {
    /** The settings URL; there is none here, so a fetch fails before anything is sent. */
    public static URL endpointUrl(ConfigFetcher fetcher) throws IOException {
        throw new IOException("No settings endpoint");
    }
}
