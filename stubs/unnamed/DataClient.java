// Stands in for a Play-services client whose calls send request bytes to its service.
package unnamed;

public final class DataClient extends BaseClient {
    public DataClient(DataServiceProxy service) {
        super(service);
    }
}
