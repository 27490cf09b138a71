// Stands in for a Flogger logger backend: a named logger that says which levels it logs.
package unnamed;

import java.util.logging.Level;

public abstract class LoggerBackend {
    public abstract boolean isLoggable(Level level);

    public abstract void log(Level level, String message);
}
