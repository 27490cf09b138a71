// Stands in for a library factory of background executors.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class ExecutorFactory {
    public static Executor create() {
        return Executors.newCachedThreadPool();
    }
}
