package unnamed;

/**
 * A WebDAV client's authenticator: okhttp's interceptor, which sends credentials ahead, and authenticator, which
 * answers a challenge.
 */
public interface Authenticator extends okhttp3.Authenticator, okhttp3.Interceptor {
}
