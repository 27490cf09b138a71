// Stands in for Flogger's java.util.logging backend: logs through a JUL logger at or above its level, as its filter allows.
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class JavaLogger extends LoggerBackend {
    public static final LogConfig DEFAULT_CONFIG = new LogConfig(Level.INFO, Collections.emptySet(), null);
    public final String loggerName;
    public final Level level;
    public final Set tags;
    public final LogFilter filter;

    public JavaLogger(String loggerName, Level level, Set tags, LogFilter filter) {
        this.loggerName = loggerName;
        this.level = level;
        this.tags = tags;
        this.filter = filter;
    }

    @Override
    public boolean isLoggable(Level messageLevel) {
        // Tests this stub's own level and filter, where Flogger's backend asks the JUL logger;
        // Logger.log still applies that logger's own level.
        return level != Level.OFF && messageLevel.intValue() >= level.intValue()
                && (filter == null || filter.isLoggable(loggerName));
    }

    @Override
    public void log(Level messageLevel, String message) {
        if (isLoggable(messageLevel)) {
            Logger.getLogger(loggerName).log(messageLevel, message);
        }
    }
}
