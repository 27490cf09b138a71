/*
 * Acts as an authenticator for one fixed authority, and both intercept and authenticate hand the
 * call to an authenticator chosen afresh on each call. resolveAuthenticator first looks for a
 * server with a matching authority in ServerSet.SERVERS, holding that collection's lock. If none
 * matches, it searches the registered storages, comparing only the WebDavServer ones. It then
 * builds an authenticator from that server's authentication and caches it with the authentication
 * it came from, so later calls reuse it until the server holds a different authentication.
 */
package unnamed;

import com.mengniu.files.provider.webdav.client.Authentication;
import com.mengniu.files.provider.webdav.client.Authority;
import com.mengniu.files.storage.Storage;
import com.mengniu.files.storage.WebDavServer;

import java.io.IOException;
import java.util.Iterator;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class AuthenticatorProxy implements Authenticator {
    public final ServerSet servers;
    public final Authority authority;
    /**
     * Pair of the last authentication used (first) and the authenticator built from it (second);
     * null until a server with authentication has been found once.
     */
    public RangeEntry cachedAuthentication;

    public AuthenticatorProxy(ServerSet serverSet, Authority authority) {
        // getClass on a null argument throws NullPointerException, so the proxy cannot be built
        // without a server set and an authority.
        serverSet.getClass();
        authority.getClass();
        this.servers = serverSet;
        this.authority = authority;
    }

    @Override
    public final Response intercept(Interceptor.Chain response) throws IOException {
        return resolveAuthenticator().intercept(response);
    }

    public final Authenticator resolveAuthenticator() {
        WebDavServer server;
        ServerSet servers = this.servers;
        Authority authority = this.authority;
        servers.getClass();
        authority.getClass();
        Iterable serverIterable = ServerSet.SERVERS;
        // The scan holds the list's monitor, so it does not overlap any other code that
        // synchronizes on the same list.
        synchronized (serverIterable) {
            Iterator serverIterator = serverIterable.iterator();
            while (true) {
                if (!serverIterator.hasNext()) {
                    server = null;
                    break;
                } else {
                    server = (WebDavServer) serverIterator.next();
                    if (Identity.isSame(server.authority, authority)) {
                        break;
                    }
                }
            }
        }
        // The fallback runs only when no listed server matched; storages that are not WebDavServer
        // instances are skipped rather than compared.
        if (server == null) {
            Iterable<Storage> iterable = (Iterable) CompatUtils.requireValue(StorageRegistry.STORAGES);
            Iterator<Storage> storageIterator = iterable.iterator();
            while (true) {
                if (!storageIterator.hasNext()) {
                    server = null;
                    break;
                }
                Storage next = storageIterator.next();
                if (next instanceof WebDavServer) {
                    WebDavServer webDavServer = (WebDavServer) next;
                    if (Identity.isSame(webDavServer.authority, authority)) {
                        server = webDavServer;
                        break;
                    }
                }
            }
        }

        Authentication auth = server != null ? server.authentication : null;
        if (auth != null) {
            // Reuse the cached authenticator while the server's authentication is unchanged.
            RangeEntry rangeReset = this.cachedAuthentication;
            if (rangeReset != null) {
                Authentication cachedAuth = (Authentication) rangeReset.first;
                Authenticator cachedAuthenticator = (Authenticator) rangeReset.second;
                if (Identity.isSame(cachedAuth, auth)) {
                    return cachedAuthenticator;
                }
            }
            // A new authenticator replaces the cache when nothing is cached yet, or when the
            // server now holds an Authentication that Identity.isSame does not match with the
            // cached one.
            Authenticator makeAuthenticator = auth.createAuthenticator(this.authority);
            this.cachedAuthentication = new RangeEntry(auth, makeAuthenticator);
            return makeAuthenticator;
        }
        // Reached when no server matches the authority, or when the matching server has no
        // authentication; the error is logged and null goes back to the caller.
        ErrorLog.error("No authentication found for ", this.authority);
        return null;
    }

    @Override
    public final Request authenticate(Route request, Response response) throws IOException {
        return resolveAuthenticator().authenticate(request, response);
    }
}
