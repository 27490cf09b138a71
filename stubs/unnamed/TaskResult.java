// Stands in for a Play-services Task as Crashlytics awaits it: the future of a submitted task.
package unnamed;

import java.util.concurrent.Future;

public final class TaskResult {
    public final Future future;

    public TaskResult(Future future) {
        this.future = future;
    }
}
