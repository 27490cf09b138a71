/*
 * Pairs a waiting thread with a ResultSink as a CompletableTask. wakeWaiter unparks the waiter
 * unless Identity.isSame matches the calling thread to it, because a thread running this code is
 * not parked at that moment.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;
import kotlin.coroutines.CoroutineContext;

public final class UnparkingCallback extends CompletableTask {

    public final Thread waiter;

    public final ResultSink sink;

    public UnparkingCallback(CoroutineContext context, Thread waiter, ResultSink sink) {
        super(context, true);
        this.waiter = waiter;
        this.sink = sink;
    }

    @Override
    public void wakeWaiter(Object state) {
        final Thread current = Thread.currentThread();
        final Thread waiter = this.waiter;
        if (!Identity.isSame(current, waiter)) {
            LockSupport.unpark(waiter);
        }
    }

}
