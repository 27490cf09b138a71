// Stands in for Flogger's LogData as its error report reads it: the time in nanoseconds and the log site.
package unnamed;

import com.google.common.flogger.LogSite;

public final class LogRecord {
    public final long timestampNanos;
    public final LogSite site;

    public LogRecord(long timestampNanos, LogSite site) {
        this.timestampNanos = timestampNanos;
        this.site = site;
    }
}
