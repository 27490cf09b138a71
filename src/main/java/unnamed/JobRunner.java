/*
 * Base class for file jobs: each instance takes a unique, increasing id when it is built, and
 * service holds the context while the job runs, which getContext returns.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A file job: run by FileJobService, which it reaches through service while it runs. id names the
 * job's notification.
 */
public abstract class JobRunner {
    // Job notification ids start above the app's fixed notification ids (media proxy, FTP server).
    private static final AtomicInteger nextId = new AtomicInteger(1000);

    /**
     * getAndIncrement is atomic, so jobs built on different threads never share an id: the first
     * gets 1000 and the next 1001.
     */
    public final int id = nextId.getAndIncrement();
    /**
     * Null until it is set, so getContext may also return null.
     */
    public Context service;

    /** Does the job's work; an InterruptedIOException means it was cancelled. */
    public abstract void execute() throws Exception;

    public Context getContext() {
        return service;
    }
}
