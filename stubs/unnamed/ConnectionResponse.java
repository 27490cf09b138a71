// Stands in for Play services' SignInResponse: version, connection result and the resolve-account response.
package unnamed;

public class ConnectionResponse {
    public final int versionCode;
    public final ConnectionStatus connectionResult;
    public final ServiceConnectionInfo response;

    public ConnectionResponse(int versionCode, ConnectionStatus connectionResult, ServiceConnectionInfo response) {
        this.versionCode = versionCode;
        this.connectionResult = connectionResult;
        this.response = response;
    }
}
