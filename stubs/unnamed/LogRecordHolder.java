// Stands in for Flogger's Android proxy backend: forwards to its delegate once a config binds one; logs nothing before.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public final class LogRecordHolder extends LoggerBackend {
    public static final AtomicReference configRef = new AtomicReference();
    public static final boolean SKIP_LOGGING = false;
    public static final boolean USE_CONSOLE = false;
    public static final boolean USE_JAVA_LOGGER = true;

    public final int kind;
    public final Object loggerName;
    public volatile LoggerBackend delegate;

    public LogRecordHolder(int kind, String loggerName) {
        this.kind = kind;
        this.loggerName = loggerName;
    }

    /** Records are not queued, so there is nothing to flush. */
    public static void flushAll() {
    }

    @Override
    public boolean isLoggable(Level level) {
        LoggerBackend backend = delegate;
        return backend != null && backend.isLoggable(level);
    }

    @Override
    public void log(Level level, String message) {
        LoggerBackend backend = delegate;
        if (backend != null) {
            backend.log(level, message);
        }
    }
}
