// Stands in for Crashlytics' Utils.awaitEvenIfOnMainThread: waits for a task, at most 3 seconds.
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class TaskUtils {
    public static Object await(TaskResult result) throws InterruptedException, ExecutionException, TimeoutException {
        return result.future.get(3, TimeUnit.SECONDS);
    }
}
