// Stands in for datatransport's event-store clean-up section (kind 1); this stand-in keeps no events, so there is
// nothing to clean and it reports 0.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ExecutorTask implements Function0 {
    public final SynchronizationGuard store;
    public final int kind;

    public ExecutorTask(SynchronizationGuard store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return 0;
    }
}
