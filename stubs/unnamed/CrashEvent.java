// Stands in for Crashlytics' uncaught-exception task: it keeps the crash in memory only; no report is written or sent.
package unnamed;

public final class CrashEvent implements Runnable {
    public final CrashReportController handler;
    public final long timestampMillis;
    public final Throwable throwable;
    public final Thread thread;
    public final CrashInfo settings;

    public CrashEvent(CrashReportController handler, long timestampMillis, Throwable throwable, Thread thread, CrashInfo settings) {
        this.handler = handler;
        this.timestampMillis = timestampMillis;
        this.throwable = throwable;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public void run() {
    }
}
