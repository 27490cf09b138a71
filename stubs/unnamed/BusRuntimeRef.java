// Stands in for mbassador's BusRuntime as EventDispatcher reads it: the bus (provider) follow-up messages are posted to.
package unnamed;

public final class BusRuntimeRef {
    public final Object lazy;

    public BusRuntimeRef(Object bus) {
        this.lazy = bus;
    }
}
