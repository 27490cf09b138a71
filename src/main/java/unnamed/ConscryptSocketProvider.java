/*
 * Matches SSL sockets to a Conscrypt adapter and hands out a fresh adapter for each socket it
 * matches.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketProvider implements SocketAdapterFactory {
    @Override
    public final boolean isConscryptCompatible(SSLSocket socket) {
        // The support flag is tested first, so Conscrypt.isConscrypt is never reached when the
        // adapter is unsupported.
        return ConscryptSocketAdapter.isSupported && Conscrypt.isConscrypt(socket);
    }

    @Override
    public final SocketAdapter createSocketAdapter(SSLSocket socket) {
        return new ConscryptSocketAdapter();
    }
}
