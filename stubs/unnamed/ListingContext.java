// Stands in for jcifs NameServiceClient as the network listing reads it: resolves a host name to its address.
package unnamed;

import java.net.UnknownHostException;

import jcifs.NameServiceClient;

public final class ListingContext {
    public final NameServiceClient nameServiceClient;

    public ListingContext(NameServiceClient nameServiceClient) {
        this.nameServiceClient = nameServiceClient;
    }

    public String resolve(String host) throws UnknownHostException {
        return nameServiceClient.getByName(host).getHostAddress();
    }
}
