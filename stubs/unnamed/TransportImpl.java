// Stands in for datatransport's TransportImpl: the transport context its events are sent under; nothing is sent.
package unnamed;

public final class TransportImpl {
    public final TransportContext value;

    public TransportImpl(TransportContext value) {
        this.value = value;
    }
}
