// Stands in for datatransport's TransportFactory: its transports send nothing.
package unnamed;

public class TransportFactoryImpl {
    /**
     * Accepts any encoding; the library's factory throws IllegalArgumentException for one outside
     * its supported set.
     */
    public Transport getTransport(String name, Encoding encoding, EventTransformer transformer) {
        return new Transport(name, encoding, transformer);
    }
}
