// Stands in for Crashlytics' CrashlyticsController as its previous-crash check and uncaught-exception handling read it; nothing is reported.
package unnamed;

public final class CrashReportController {
    public final CrashMarker marker;
    public final SessionIdChecker sessionChecker;
    private final String sessionId;
    /** The background worker that uncaught-exception handling submits to. */
    public CrashWorker worker;

    public CrashReportController(CrashMarker marker, SessionIdChecker sessionChecker, String sessionId) {
        this.marker = marker;
        this.sessionChecker = sessionChecker;
        this.sessionId = sessionId;
    }

    public String readSessionId() {
        return sessionId;
    }
}
