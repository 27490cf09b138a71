// Stands in for datatransport's event store; stores nothing.
package unnamed;

public class EventStore {
}
