// Stands in for jcifs CIFSContextCredentialWrapper (final there): the shared context with the given credentials.
package unnamed;

import jcifs.context.CIFSContextWrapper;

public class SmbContext extends CIFSContextWrapper {
    public SmbContext(AppContext appContext, ConnectionOptions options) {
        super(appContext.context.withCredentials(options.toAuthenticator()));
    }
}
