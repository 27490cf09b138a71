// Stands in for a library's tracing wrapper of tasks; here it hands the task back unchanged.
package unnamed;

import com.google.common.util.concurrent.AsyncCallable;

public abstract class TaskWrappers {
    public static AsyncCallable wrap(AsyncCallable callable) {
        return callable;
    }
}
