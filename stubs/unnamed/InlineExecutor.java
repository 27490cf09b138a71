// Stands in for Guava's DirectExecutor.INSTANCE (runs each task on the calling thread), from Guava itself.
package unnamed;

import java.util.concurrent.Executor;

import com.google.common.util.concurrent.MoreExecutors;

public final class InlineExecutor {
    public static final Executor INSTANCE = MoreExecutors.directExecutor();

    private InlineExecutor() {
    }
}
