// Stands in for datatransport's TransportRuntimeComponent: supplies the runtime.
package unnamed;

public final class TransportComponent {
    public final Provider runtime;

    public TransportComponent(Provider runtime) {
        this.runtime = runtime;
    }
}
