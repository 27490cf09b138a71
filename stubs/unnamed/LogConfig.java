// Stands in for a Flogger-style logger backend configuration: level, tags and filter.
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.logging.Level;

public final class LogConfig {
    public final Level level;
    public final Set tags;
    public final LogFilter filter;

    public LogConfig(Level level, Set tags, LogFilter filter) {
        this.level = level;
        this.tags = tags == null ? Collections.emptySet() : tags;
        this.filter = filter;
    }
}
