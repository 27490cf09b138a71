/*
 * Creates daemon threads for a ThreadFactory-based executor, leaving name and priority at the
 * Thread defaults.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Makes daemon threads, so pending host lookups never keep the process alive.
 */
public final class DaemonThreadFactory implements ThreadFactory {
    public final int kind;

    public DaemonThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        // setDaemon must be called before the thread starts, and it is, because the thread is
        // returned unstarted.
        thread.setDaemon(true);
        return thread;
    }
}
