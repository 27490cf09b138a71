// Stands in for Crashlytics' native component check of a session's crash data.
package unnamed;

public interface SessionIdChecker {
    boolean isValid(String sessionId);
}
