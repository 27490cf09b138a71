/*
 * Holds the one ResponseSource that the session's replies are read from.
 */
package unnamed;

/**
 * A session whose replies are read from its response source.
 */
public final class FtpSession {
    public final ResponseSource source;

    public FtpSession(ResponseSource source) {
        this.source = source;
    }
}
