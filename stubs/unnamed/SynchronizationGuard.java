// Stands in for datatransport's SynchronizationGuard: runs a critical section under the event store's lock.
package unnamed;
import kotlin.jvm.functions.Function0;


public class SynchronizationGuard {
    /**
     * Locks on this guard object only, whereas datatransport's SQLite event store runs the section
     * inside a database transaction.
     */
    public synchronized Object runCritical(Function0 section) {
        return section.invoke();
    }
}
