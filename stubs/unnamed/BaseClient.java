// Stands in for Play services' GmsClient: the connected client and the service interface it holds.
package unnamed;

public abstract class BaseClient {
    private final ServiceProxy service;

    protected BaseClient(ServiceProxy service) {
        this.service = service;
    }

    public ServiceProxy getService() {
        return service;
    }
}
