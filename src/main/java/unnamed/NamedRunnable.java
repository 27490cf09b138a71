/*
 * Runs a task under a temporary thread name and restores the previous name afterward, even if the
 * task throws. A SecurityException while renaming is logged as a warning and otherwise ignored.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class NamedRunnable implements Runnable {
    public static final Logger LOG = LoggerFactory.getLogger(NamedRunnable.class);

    public final Runnable task;
    public final String threadName;

    public NamedRunnable(Runnable task, String threadName) {
        this.task = task;
        this.threadName = threadName;
    }

    public static void setThreadName(Thread thread, String name) {
        try {
            thread.setName(name);
        } catch (SecurityException e) {
            if (LOG.isWarnEnabled())
                LOG.warn("Failed to set the thread name.", e);
        }
    }

    @Override
    public final void run() {
        Thread thread = Thread.currentThread();
        String oldThreadName = thread.getName();
        // With a null name the thread keeps its name, and the finally block simply sets that name
        // again.
        if (threadName != null)
            setThreadName(thread, threadName);
        try {
            task.run();
        } finally {
            setThreadName(thread, oldThreadName);
        }
    }
}
