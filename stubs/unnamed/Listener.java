// Stands in for okhttp's EventListener of a connection.
package unnamed;

public interface Listener {
}
