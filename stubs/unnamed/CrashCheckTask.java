// Stands in for the Crashlytics task that checks for a crash on the previous run.
package unnamed;

public final class CrashCheckTask {
    public final CrashReportController controller;

    public CrashCheckTask(CrashReportController controller) {
        this.controller = controller;
    }
}
