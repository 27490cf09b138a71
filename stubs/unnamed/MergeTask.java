// Stands in for the unidentified library task of FutureAggregator: a future of the merged input futures' values.
package unnamed;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;

public final class MergeTask implements AsyncCallable {
    public final BatchContext owner;
    public final Message message;
    public final int count;
    public final List futures;

    public MergeTask(BatchContext owner, Message message, int count, List futures) {
        this.owner = owner;
        this.message = message;
        this.count = count;
        this.futures = futures;
    }

    @Override
    public ListenableFuture call() {
        return Futures.allAsList(futures.subList(0, count));
    }
}
