/*
 * Log site key that pairs another key with a qualifier object, so equal delegates with different
 * qualifiers count as different keys. Equality needs both parts equal, and the hash XORs their
 * hashes.
 */
package unnamed;

import com.google.common.flogger.LogSiteKey;

import com.google.common.flogger.util.Checks;

public final class QualifiedLogSiteKey implements LogSiteKey {
    public final Object qualifier;
    public final LogSiteKey delegate;
    
    public QualifiedLogSiteKey(LogSiteKey delegate, Object qualifier) {
        // delegate must be non-null, since equals, hashCode and toString all call methods on it. A
        // null qualifier is rejected by checkNotNull.
        this.delegate = delegate;
        Checks.checkNotNull(qualifier, "log site qualifier");
        this.qualifier = qualifier;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o instanceof QualifiedLogSiteKey) {
            final QualifiedLogSiteKey specializedLogSiteKey = (QualifiedLogSiteKey)o;
            return this.delegate.equals(specializedLogSiteKey.delegate) && this.qualifier.equals(specializedLogSiteKey.qualifier);
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // XOR is symmetric, so swapping the two hashes gives the same result. equals still tells
        // such keys apart.
        return this.delegate.hashCode() ^ this.qualifier.hashCode();
    }
    
    @Override
    public final String toString() {
        final String string = this.delegate.toString();
        final int length = string.length();
        final String string2 = this.qualifier.toString();
        // The capacity presizes for both strings and the literal text. 47 covers the first two
        // literals, 33 plus 14 characters, and 3 covers the closing "' }".
        final StringBuilder sb = new StringBuilder(length + 47 + string2.length() + 3);
        sb.append("SpecializedLogSiteKey{ delegate='");
        sb.append(string);
        sb.append("', qualifier='");
        sb.append(string2);
        sb.append("' }");
        return sb.toString();
    }
}
