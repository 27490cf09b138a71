// Stands in for datatransport's SchedulerConfig.ConfigValue: base delay, maximum delay and flags of a priority.
package unnamed;

import java.util.Set;

public final class PriorityScheduleEntry {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public PriorityScheduleEntry(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
