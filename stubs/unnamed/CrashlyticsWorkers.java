// Stands in for Crashlytics' worker thread checks; its checks pass on any thread.
package unnamed;

public abstract class CrashlyticsWorkers {
    public static void ensureLoaded() {
    }

    public static void checkBlockingThread() {
    }
}
