/*
 * Joins a listenable task with the scheduled future that runs it. Listeners go to the task, while
 * delay and ordering come from the scheduled future. A successful cancel here also cancels the
 * scheduled one.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Delayed;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledListenableFuture extends AbstractFutureBase implements ScheduledFuture, ListenableFuture
{
    public final ListenableTask listenable;
    public final ScheduledFuture scheduled;
    
    public ScheduledListenableFuture(final ListenableTask listenable, final ScheduledFuture scheduled) {
        super(1);
        this.listenable = listenable;
        this.scheduled = scheduled;
    }
    
    @Override
    public final void addListener(final Runnable runnable, final Executor executor) {
        this.listenable.addListener(runnable, executor);
    }
    
    @Override
    public final boolean cancel(final boolean b) {
        // The scheduled future is cancelled only when this future's own cancel succeeded, with the
        // same interrupt flag, so a future that already finished leaves the schedule alone.
        final boolean cancel = super.cancel(b);
        if (cancel) {
            this.scheduled.cancel(b);
        }
        return cancel;
    }
    
    @Override
    public final int compareTo(final Object o) {
        // Ordering is delegated to the scheduled future, so o must be a Delayed or a
        // ClassCastException is thrown.
        return this.scheduled.compareTo((Delayed)o);
    }
    
    @Override
    public final long getDelay(final TimeUnit timeUnit) {
        return this.scheduled.getDelay(timeUnit);
    }
}
