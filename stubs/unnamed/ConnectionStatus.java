// Stands in for Play services' ConnectionResult as a connection callback receives it.
package unnamed;

public class ConnectionStatus {
}
