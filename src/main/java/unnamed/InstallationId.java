package unnamed;

/**
 * Value object that pairs an installation id with its auth token. Equality, hashing and string
 * form all use both fields, and either field may be null.
 */
public final class InstallationId {
    public final String fid;
    public final String authToken;

    public InstallationId(final String fid, final String authToken) {
        this.fid = fid;
        this.authToken = authToken;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InstallationId)) {
            return false;
        }
        final InstallationId installationId = (InstallationId)o;
        // Two instances are equal only when both the id and the token match by Objects2.areEqual.
        return Objects2.areEqual(this.fid, installationId.fid) && Objects2.areEqual(this.authToken, installationId.authToken);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the id's hash plus the token's hash, with 0 for a null field. For
        // example, an id hashing to 2 and a null token give 62.
        final String fid = this.fid;
        final int n = 0;
        int hashCode;
        if (fid == null) {
            hashCode = 0;
        } else {
            hashCode = fid.hashCode();
        }
        final int n2 = hashCode * 31;
        int hashCode2 = n;
        if (this.authToken != null) {
            hashCode2 = this.authToken.hashCode();
        }
        return n2 + hashCode2;
    }

    @Override
    public final String toString() {
        // The result reads FirebaseInstallationId(fid=..., authToken=...), and appendClosing
        // appends the token and the closing parenthesis.
        final StringBuilder sb = new StringBuilder("FirebaseInstallationId(fid=");
        sb.append(this.fid);
        sb.append(", authToken=");
        return StringBuilders.appendClosing(sb, this.authToken, ')');
    }
}
