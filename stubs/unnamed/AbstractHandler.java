// Stands in for a Flogger-style logger backend: hands a message to java.util.logging when enabled and at or above the config's level.
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AbstractHandler {
    public final LogConfig config;

    public AbstractHandler(LogConfig config) {
        this.config = config;
    }

    public abstract boolean isEnabled();

    public final void log(String loggerName, Level level, String message) {
        if (isEnabled() && level.intValue() >= config.level.intValue()
                && (config.filter == null || config.filter.isLoggable(loggerName))) {
            Logger.getLogger(loggerName).log(level, message);
        }
    }
}
