/*
 * Builds and throws in one step, so format never returns normally; a null subject or suffix
 * appears in the message as the text null.
 */
package unnamed;

import com.mengniu.files.provider.content.resolver.ResolverException;

public abstract class Messages {
    /** Throws a ResolverException whose message is prefix + subject + suffix. */
    public static void format(Object subject, String suffix, String prefix) throws ResolverException {
        throw new ResolverException(prefix + subject + suffix);
    }
}
