// Stands in for Firebase Crashlytics' background worker holder: the executor its writes are submitted to.
package unnamed;

import java.util.concurrent.ExecutorService;

public final class TaskQueueHolder {
    public final ExecutorService dispatcher;

    public TaskQueueHolder(ExecutorService dispatcher) {
        this.dispatcher = dispatcher;
    }
}
