// Stands in for Play services' BaseGmsClient: a client of a Google service. Nothing is bound or sent; connecting does nothing.
package unnamed;

import java.util.Collections;
import java.util.Set;

public class ServiceClient {
    public ConnectionFailedListener failedListener;

    public Set getScopes() {
        return Collections.emptySet();
    }

    /** No service is reached by this stand-in. */
    public void connect(Object accountAccessor, Set scopes) {
    }
}
