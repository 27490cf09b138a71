// Stands in for datatransport's TransportImpl: the transport context its events are sent under; nothing is sent.
package unnamed;

public final class TransportImpl {
    public final Event2 value;

    public TransportImpl(Event2 value) {
        this.value = value;
    }
}
