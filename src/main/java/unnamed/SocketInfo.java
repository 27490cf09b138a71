/*
 * An immutable pair of address and port, set once; the port is not range-checked.
 */
package unnamed;

import java.net.InetAddress;

/**
 * The address and port of a socket end.
 */
public final class SocketInfo {
    public final InetAddress address;
    public final int port;

    public SocketInfo(InetAddress address, int port) {
        this.address = address;
        this.port = port;
    }
}
