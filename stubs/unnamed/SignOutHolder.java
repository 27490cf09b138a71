// Stands in for Play services' sign-out callback of a client connection: the connection to end.
package unnamed;

public class SignOutHolder {
    public final ApiClientConnection client;

    public SignOutHolder(ApiClientConnection client) {
        this.client = client;
    }
}
