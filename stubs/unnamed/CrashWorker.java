// Stands in for Crashlytics' CrashlyticsBackgroundWorker: the executor its tasks run on.
package unnamed;

public final class CrashWorker {
    public final Object executor;

    public CrashWorker(Object executor) {
        this.executor = executor;
    }
}
