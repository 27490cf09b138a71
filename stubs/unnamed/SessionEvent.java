// Stands in for Firebase Crashlytics' event metadata: the session id, time in seconds and custom keys.
package unnamed;

import java.util.Map;

public final class SessionEvent {
    public final String sessionId;
    public final long timestampSeconds;
    public final Map additionalKeys;

    public SessionEvent(String sessionId, long timestampSeconds, Map additionalKeys) {
        this.sessionId = sessionId;
        this.timestampSeconds = timestampSeconds;
        this.additionalKeys = additionalKeys;
    }
}
