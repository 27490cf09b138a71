// Stands in for Guava's AsyncCallable: work that gives a future.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureCallable {
    ListenableFuture call() throws Exception;
}
