/*
 * Creates daemon threads named after kind, so threads from different factories can be told apart
 * in thread dumps.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the daemon worker threads of a media cache (prefetch and remote reads).
 */
public final class DefaultThreadFactory implements ThreadFactory {
    public final int kind;

    public DefaultThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // All threads from one factory share a name: kind 2 gives "MediaRangeCache-2" for every
        // thread.
        Thread thread = new Thread(runnable, "MediaRangeCache-" + kind);
        thread.setDaemon(true);
        return thread;
    }
}
