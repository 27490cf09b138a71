/*
 * Tests future helpers built on Guava futures. ApplyFunctionFuture maps a value and passes on
 * failure and cancellation. FutureAggregator merges a list of futures or checks a done flag.
 * ScheduledListenableFuture delays and cancels a ListenableTask.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class FuturesTest {
    @Test
    public void transformAppliesTheFunctionAndPassesFailureAndCancel() throws Exception {
        SettableFuture input = SettableFuture.create();
        // The input is set only after the mapping is built, so the function runs when the input
        // completes: 21 doubled gives 42.
        ApplyFunctionFuture mapped = new ApplyFunctionFuture(input, (Function) value -> (Integer) value * 2);
        input.set(21);
        assertEquals(42, mapped.get());

        SettableFuture failing = SettableFuture.create();
        ApplyFunctionFuture failed = new ApplyFunctionFuture(failing, (Function) value -> value);
        IllegalStateException cause = new IllegalStateException("boom");
        // The same exception object must come back as the cause of the ExecutionException.
        failing.setException(cause);
        try {
            failed.get();
            fail();
        } catch (ExecutionException e) {
            assertSame(cause, e.getCause());
        }

        SettableFuture pending = SettableFuture.create();
        // Cancelling the mapped future must also cancel its input.
        new ApplyFunctionFuture(pending, (Function) value -> value).cancel(false);
        assertTrue(pending.isCancelled());
    }

    /**
     * A BatchContext with the given entries and a direct executor, so callbacks run on the
     * completing thread and results are ready at once.
     */
    private static BatchContext context(Object... entries) {
        BatchContext owner = new BatchContext();
        owner.entries = Arrays.asList(entries);
        owner.executor = MoreExecutors.directExecutor();
        return owner;
    }

    @Test
    public void aggregateCompletesWithTheMergedValues() throws Exception {
        ArrayList futures = new ArrayList(Arrays.asList(Futures.immediateFuture("a"), Futures.immediateFuture("b")));
        // Both inputs are already done, so the merged list is ready at once, in input order.
        List merged = (List) new FutureAggregator(context(), futures, 2).apply(new Message() {
        }).get();
        assertEquals(Arrays.asList("a", "b"), merged);

        ArrayList notDone = new ArrayList(Arrays.asList(Futures.immediateFuture(false)));
        // The other constructor takes a count before the list. With a false flag, apply gives a
        // future of null; with a true flag, apply throws IllegalStateException.
        assertNull(new FutureAggregator(context("entry"), 1, notDone).apply(null).get());
        ArrayList done = new ArrayList(Arrays.asList(Futures.immediateFuture(true)));
        try {
            new FutureAggregator(context("entry"), 1, done).apply(null);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void aggregateFailsWithTheCauseAndCancelsItsInputs() throws Exception {
        IllegalArgumentException cause = new IllegalArgumentException("bad");
        // When one input fails, its exact exception must become the aggregate's cause.
        ArrayList failing = new ArrayList(Arrays.asList(Futures.immediateFuture("a"), Futures.immediateFailedFuture(cause)));
        try {
            new FutureAggregator(context(), failing, 2).apply(new Message() {
        }).get();
            fail();
        } catch (ExecutionException e) {
            assertSame(cause, e.getCause());
        }

        SettableFuture pending = SettableFuture.create();
        // Cancelling the aggregate must cancel its pending input.
        new FutureAggregator(context(), new ArrayList(Arrays.asList(pending)), 1).apply(new Message() {
        }).cancel(false);
        assertTrue(pending.isCancelled());
    }

    @Test
    public void scheduledFutureRunsAfterItsDelay() throws Exception {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        try {
            long start = System.nanoTime();
            ListenableTask task = new ListenableTask(() -> "ran");
            ScheduledListenableFuture future = new ScheduledListenableFuture(task, executor.schedule(task, 100, TimeUnit.MILLISECONDS));
            // The remaining delay must not exceed the 100 ms asked for, and get must return only
            // after at least 100 ms have passed.
            assertTrue(future.getDelay(TimeUnit.MILLISECONDS) <= 100);
            assertEquals("ran", future.get(5, TimeUnit.SECONDS));
            assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(100));

            ListenableTask later = new ListenableTask(() -> "never");
            // Scheduled an hour out, so the task cannot run before it is cancelled. Cancelling the
            // wrapper must cancel the future held in its scheduled field.
            ScheduledListenableFuture cancelled = new ScheduledListenableFuture(later, executor.schedule(later, 1, TimeUnit.HOURS));
            assertTrue(cancelled.cancel(false));
            assertTrue(cancelled.scheduled.isCancelled());
        } finally {
            // shutdownNow also stops the executor's thread if an assertion fails early.
            executor.shutdownNow();
        }
    }
}
