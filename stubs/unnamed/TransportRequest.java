// Stands in for datatransport's TransportFactoryImpl: the encodings, context and runtime of new transports; sends nothing.
package unnamed;

import java.util.Set;

public final class TransportRequest {
    public final Set supportedEncodings;
    public final Object transportContext;
    public final Object runtime;

    public TransportRequest(Set supportedEncodings, Object transportContext, Object runtime) {
        this.supportedEncodings = supportedEncodings;
        this.transportContext = transportContext;
        this.runtime = runtime;
    }
}
