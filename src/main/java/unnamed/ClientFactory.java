/*
 * A Callable that resolves a host name through the given jcifs NameServiceClient and returns the
 * address as text, so the blocking lookup can run off the caller's thread; lookup failures come
 * out of call.
 */
package unnamed;

import java.util.concurrent.Callable;

import jcifs.NameServiceClient;

/**
 * Looks a host name up through NetBIOS and gives its address as text.
 */
public final class ClientFactory implements Callable {
    public final NameServiceClient client;
    public final String host;

    public ClientFactory(NameServiceClient client, String host) {
        this.client = client;
        this.host = host;
    }

    @Override
    public Object call() throws Exception {
        return client.getByName(host).getHostAddress();
    }
}
