// Stands in for Flogger's no-op backend of builds that skip logging: logs nothing.
package unnamed;

import java.util.logging.Level;

public final class DefaultLogger extends LoggerBackend {
    public final String loggerName;

    public DefaultLogger(String loggerName) {
        this.loggerName = loggerName;
    }

    @Override
    public boolean isLoggable(Level level) {
        return false;
    }

    @Override
    public void log(Level level, String message) {
    }
}
