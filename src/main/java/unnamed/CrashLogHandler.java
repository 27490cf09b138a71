/*
 * Handles uncaught thread exceptions by logging the fixed message and the throwable to the error
 * log of the owner component's event logger. It is synchronized so concurrent crashes log one at a
 * time.
 */
package unnamed;

public final class CrashLogHandler implements Thread.UncaughtExceptionHandler {
    public final String message;
    public final ComponentHolder owner;

    public CrashLogHandler(ComponentHolder owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable throwable) {
        EventLogger writer = ((MeasurementHost)this.owner.component).logger;
        MeasurementHost.checkInitialized(writer);
        writer.errorLog.log(this.message, throwable);
    }
}
