// Stands in for Play services' TaskCompletionSource holder: the task a caller waits on (Task.await() is
// kotlinx-coroutines' CompletionStage.await() here).
package unnamed;

import java.util.concurrent.CompletableFuture;

public class TaskHolder {
    public final CompletableFuture<Object> task = new CompletableFuture<>();
}
