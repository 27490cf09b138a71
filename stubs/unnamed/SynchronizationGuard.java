// Stands in for datatransport's SynchronizationGuard: runs a critical section under the event store's lock.
package unnamed;

public class SynchronizationGuard {
    public synchronized Object runCritical(Action section) {
        return section.invoke();
    }
}
