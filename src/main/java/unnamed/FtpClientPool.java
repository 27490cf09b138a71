/*
 * Keeps idle logged-in FTP clients on a stack guarded by the deque's own lock: release pushes a
 * client that is still connected, and acquire pops the one returned most recently.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;

/**
 * The FTP file system's pool of logged-in clients: a channel gives its client back when it closes.
 */
public final class FtpClientPool {
    private final ArrayDeque<FtpClientSession> idle = new ArrayDeque<>();

    /** Takes a client back; one that lost its connection is dropped. */
    public void release(FtpClientSession session) {
        // A client that lost its connection is not kept; it is disconnected, and any error from
        // that is dropped.
        if (session.isConnected()) {
            synchronized (idle) {
                idle.push(session);
            }
        } else {
            try {
                session.disconnect();
            } catch (IOException ignored) {
            }
        }
    }

    /** An idle client of the pool, or null when none is left. */
    public FtpClientSession acquire() {
        synchronized (idle) {
            // poll gives null on an empty deque, which tells the caller to connect a new client.
            return idle.poll();
        }
    }
}
