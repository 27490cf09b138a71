// Stands in for Flogger's Android queue of loggers created before a config was installed.
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class PendingLoggers {
    public static final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();
}
