// Stands in for smbj's AuthenticationContext, built from user name, domain and password.
package unnamed;

import com.hierynomus.smbj.auth.AuthenticationContext;

public class TypedHolder extends AuthenticationContext {
    public TypedHolder(String username, String domain, char[] password) {
        super(username, password, domain);
    }
}
