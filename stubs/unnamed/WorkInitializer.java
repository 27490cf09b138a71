// Stands in for datatransport's WorkInitializer: the executor that schedules pending uploads at start.
package unnamed;

import java.util.concurrent.Executor;

public final class WorkInitializer {
    public final Object executor;

    public WorkInitializer(Executor executor) {
        this.executor = executor;
    }
}
