// Stands in for a Flogger-style log record filter.
package unnamed;

public interface LogFilter {
    boolean isLoggable(String loggerName);
}
