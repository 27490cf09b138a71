// Stands in for okhttp's Route: the address a connection goes to.
package unnamed;

public final class ConnectionRoute {
    public final Object address;

    public ConnectionRoute(Object address) {
        this.address = address;
    }
}
