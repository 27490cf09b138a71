// Stands in for Crashlytics' SettingsProvider as an uncaught-exception report carries it.
package unnamed;

public interface CrashInfo {
}
