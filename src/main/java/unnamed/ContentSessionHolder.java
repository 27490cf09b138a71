/*
 * Wraps a ContentSession for a URI. The constructor creates, initializes and starts it in that
 * order, and release closes it.
 */
package unnamed;

public final class ContentSessionHolder extends SessionBase {

    public final ContentSession session;

    /**
     * The session is initialized and started before it is stored. release closes it.
     */
    public ContentSessionHolder(ContentUri uri) {
        super();
        ContentSession contentSession = new ContentSession(uri, 2);
        // If initialize or start throws, no holder is built, so release is never reached for a
        // session that did not start.
        contentSession.initialize();
        contentSession.start();
        this.session = contentSession;
    }
    @Override public final void release() {
        this.session.close();
    }
}
