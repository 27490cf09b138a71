/*
 * Thread factory for an owner's timer threads: each thread is named after the owner's identity
 * hash and runs as a daemon.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the daemon timer thread of one owner (a media cache).
 */
public final class OwnerThreadFactory implements ThreadFactory {
    public final int kind;
    public final Object owner;

    public OwnerThreadFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // System.identityHashCode makes the name differ between owners in most cases, though two
        // owners can share a code.
        Thread thread = new Thread(runnable, "MediaRangeCache-timer-" + System.identityHashCode(owner));
        // As a daemon, a waiting timer thread does not keep the JVM alive on its own.
        thread.setDaemon(true);
        return thread;
    }
}
