// Stands in for okhttp's DeferredSocketAdapter.Factory.
package unnamed;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory {
    boolean isConscryptCompatible(SSLSocket socket);

    SocketAdapter createSocketAdapter(SSLSocket socket);
}
