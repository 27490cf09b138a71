// Stands in for okhttp's SocketAdapter: TLS extras of one kind of socket.
package unnamed;

/**
 * Empty, unlike okhttp's SocketAdapter with its TLS methods.
 */
public interface SocketAdapter {
}
