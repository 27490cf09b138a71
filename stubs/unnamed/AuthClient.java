// Stands in for a Play-services client whose calls send auth data to its service.
package unnamed;

public final class AuthClient extends BaseClient {
    public AuthClient(AuthServiceProxy service) {
        super(service);
    }
}
