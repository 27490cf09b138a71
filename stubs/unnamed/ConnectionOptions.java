// Stands in for jcifs NtlmPasswordAuthenticator's fields as its inlined constructor sets them (auth type 1 null, 2 guest, 3 user).
package unnamed;

import jcifs.smb.NtlmPasswordAuthenticator;

public final class ConnectionOptions {
    public Object proxy;
    public String domain;
    public String username;
    public String password;
    public int authType;
    public boolean anonymousFallback;
    public AppContext appContext;

    public ConnectionOptions(int unused) {
    }

    /** The jcifs authenticator these fields describe. */
    public NtlmPasswordAuthenticator toAuthenticator() {
        return new NtlmPasswordAuthenticator(domain, username, password,
                NtlmPasswordAuthenticator.AuthenticationType.values()[authType - 1]);
    }
}
