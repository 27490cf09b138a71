// Stands in for datatransport's SchedulerConfig: the delay of an upload attempt per priority.
package unnamed;

import java.util.Map;

public final class UploadScheduleConfig {
    public final Map configs;

    public UploadScheduleConfig(Map configs) {
        this.configs = configs;
    }

    /** Exponential backoff from the entry's delta, not before the backend's next call time, at most the entry's maximum. */
    public long getScheduleDelay(UploadPriority priority, long minTimestamp, int attempt) {
        PriorityScheduleEntry entry = (PriorityScheduleEntry) configs.get(priority);
        // Measured against the system clock; the library's config uses its own injected clock.
        long untilMin = minTimestamp - System.currentTimeMillis();
        long backoff = (long) (Math.max(1, entry.delta) * Math.pow(3, attempt - 1));
        return Math.min(Math.max(backoff, untilMin), entry.maxAllowedDelay);
    }
}
