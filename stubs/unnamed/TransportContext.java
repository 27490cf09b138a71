// Stands in for datatransport's TransportContext: a backend name with the priority its events are sent at.
package unnamed;

/**
 * Compared by identity and without extras, unlike the library's context, which is value-equal and
 * copies its extras in withPriority.
 */
public final class TransportContext {
    public final String backendName;
    public final Priority priority;

    public TransportContext(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public TransportContext withPriority(Priority priority) {
        return new TransportContext(backendName, priority);
    }
}
