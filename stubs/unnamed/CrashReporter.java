// Stands in for Firebase Crashlytics' CrashlyticsController: no session is ever open, so nothing is collected or sent.
package unnamed;

public final class CrashReporter {
    public final KeyHolder metadata;
    public final KeyHolder eventStore;
    public CrashHandler sessionState;

    public CrashReporter(KeyHolder metadata, KeyHolder eventStore) {
        this.metadata = metadata;
        this.eventStore = eventStore;
    }

    /** The id of the open session: none here. */
    public String currentSessionId() {
        return null;
    }

    /** Records a custom key; kept nowhere. */
    public void putFlag(String key, Boolean value) {
    }
}
