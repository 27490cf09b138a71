/*
 * Async step whose behaviour depends on which constructor built it: the (owner, count, futures)
 * order sets mode 0 and the (owner, futures, count) order sets mode 1. In mode 0, apply checks the
 * Boolean result of each of the first count futures. In mode 1, it returns a future that runs a
 * wrapped MergeTask for the incoming Message on the owner's executor. Both modes assign the task
 * before calling init on the returned FutureBase.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class FutureAggregator implements AsyncFunction {
    public final int mode;
    public final BatchContext owner;
    public final int count;
    public final ArrayList futures;

    public FutureAggregator(BatchContext owner, int count, ArrayList futures) {
        this.mode = 0;
        this.owner = owner;
        this.count = count;
        this.futures = futures;
    }

    @Override
    public final ListenableFuture apply(Object obj) throws Exception {
        int i = this.mode;
        int index = 0;
        int count = this.count;
        ArrayList futures = this.futures;
        BatchContext owner = this.owner;
        switch (i) {
            case 0:
            {
                ArrayList list = new ArrayList(count);
                while (index < count) {
                    // Futures.getDone expects the future to have completed already; a true result
                    // ends the loop through Assertions.fail and a null return.
                    if ((Boolean) Futures.getDone((Future) futures.get(index))) {
                        ((List) owner.entries).get(index).getClass();
                        Assertions.fail();
                        return null;
                    }
                    index++;
                }
                ImmutableList snapshot = ImmutableList.copyOf(list);
                EmptyCallable callable = new EmptyCallable();
                FutureBase f1 = new FutureBase(snapshot, true);
                f1.task = new ListenableFutureTask(f1, callable);
                f1.init();
                return f1;
            }
            default:
            {
                Message message = (Message) obj;
                ImmutableList snapshot = ImmutableList.copyOf(futures);
                // The MergeTask gets the owner, message, count and future list, and TaskWrappers
                // wraps it before the executor runs it.
                AsyncCallable supplier = TaskWrappers.wrap(new MergeTask(owner, message, count, futures));
                Executor c = (Executor) owner.executor;
                FutureBase f2 = new FutureBase(snapshot, false);
                f2.task = new ListenableFutureTask(f2, supplier, c);
                f2.init();
                return f2;
            }
        }
    }

    public FutureAggregator(BatchContext owner, ArrayList futures, int count) {
        this.mode = 1;
        this.owner = owner;
        this.futures = futures;
        this.count = count;
    }
}
