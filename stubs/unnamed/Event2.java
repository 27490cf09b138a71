// Stands in for datatransport's TransportContext: a backend name with the priority its events are sent at.
package unnamed;

public final class Event2 {
    public final String backendName;
    public final Priority priority;

    public Event2(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public Event2 withPriority(Priority priority) {
        return new Event2(backendName, priority);
    }
}
