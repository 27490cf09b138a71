// Stands in for jcifs Configuration's default credentials (domain, user name, password), each null when unset.
package unnamed;

public final class Credentials {
    public final String defaultDomain;
    public final String defaultUsername;
    public final String defaultPassword;

    public Credentials(String defaultDomain, String defaultUsername, String defaultPassword) {
        this.defaultDomain = defaultDomain;
        this.defaultUsername = defaultUsername;
        this.defaultPassword = defaultPassword;
    }
}
