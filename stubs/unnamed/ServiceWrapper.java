// Stands in for the Play-services wrapper (unidentified) around a provided service.
package unnamed;

public final class ServiceWrapper {
    public final WrappedService service;

    public ServiceWrapper(WrappedService service) {
        this.service = service;
    }
}
