/*
 * Drives TaskRunnable in two modes. Mode 21 runs a TaskQueue's worker loop: it takes Lane tasks
 * from the ready list and runs each one with the thread renamed to the task's name. execute's
 * return value decides whether the task runs again or is dropped, and the thread name is restored
 * afterwards. Mode 10 performs a root check and reports the outcome by resuming a Kotlin
 * continuation. Both run synchronously on the calling thread, so the thread name, the queue and
 * the result can be inspected as soon as run returns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.mengniu.files.provider.remote.RemoteFileSystemException;
import com.topjohnwu.superuser.NoShellException;

import org.junit.Test;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** TaskRunnable's worker loop (kind 21) and root-shell check (kind 10). */
public class TaskRunnableTest {

    @Test
    public void workerRunsTasksUnderTheirNameUntilNoneIsDue() {
        Logger logger = Logger.getLogger("TaskRunnableTest");
        logger.setLevel(Level.FINE);
        // The queue is built without its second argument, and the test hands tasks straight to its
        // ready list.
        TaskQueue runner = new TaskQueue(logger, null);
        List<String> runs = new ArrayList<>();
        Lane task = new Lane("OkHttp ping", new LaneQueue("Q1")) {
            int left = 2;

            @Override
            public long execute() {
                // The name is recorded while execute runs, to show the thread carries the task's
                // name at that moment.
                runs.add(Thread.currentThread().getName());
                // Asks to run again at once the first time, then to be dropped.
                return --left > 0 ? 0L : -1L;
            }
        };
        runner.ready.add(task);
        String threadName = Thread.currentThread().getName();
        new TaskRunnable(21, runner).run();
        assertEquals(Arrays.asList("OkHttp ping", "OkHttp ping"), runs);
        // The loop must put the caller's thread name back once it ends.
        assertEquals(threadName, Thread.currentThread().getName());
        assertTrue(runner.ready.isEmpty());
        assertEquals(1, runner.count);
    }

    @Test
    public void failingTaskIsDroppedAndItsErrorRethrown() {
        TaskQueue runner = new TaskQueue(Logger.getLogger("TaskRunnableTest"), null);
        LaneQueue queue = new LaneQueue("Q2");
        runner.ready.add(new Lane("failing", queue) {
            @Override
            public long execute() {
                // This exception has to escape run itself, so it is not swallowed by the loop.
                throw new IllegalStateException("boom");
            }
        });
        String threadName = Thread.currentThread().getName();
        try {
            new TaskRunnable(21, runner).run();
            // Reached only if run returns normally, which counts as a failure.
            fail();
        } catch (IllegalStateException e) {
            assertEquals("boom", e.getMessage());
        }
        // The thread name is restored even when the task throws.
        assertEquals(threadName, Thread.currentThread().getName());
        // The failed task is no longer held as its queue's active task.
        assertNull(queue.activeTask);
        assertTrue(runner.ready.isEmpty());
    }

    @Test
    public void rootCheckFailsWithRemoteFileSystemExceptionWithoutShell() {
        Object[] result = new Object[1];
        // A stub continuation that is always active, uses the empty context and stores whatever
        // resumeWith receives.
        ContinuationHolder continuation = new ContinuationHolder() {
            @Override
            public boolean isActive() {
                return true;
            }

            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object value) {
                result[0] = value;
            }
        };
        // run completes synchronously, so result[0] is already set when it returns.
        new TaskRunnable(10, continuation).run();
        // Kotlin delivers a failure to resumeWith as a Result.Failure value. If run had reported
        // success instead, this cast would throw ClassCastException.
        Throwable failure = ((kotlin.Result.Failure) result[0]).exception;
        assertTrue(failure instanceof RemoteFileSystemException);
        // The test JVM has no root shell, so the NoShellException ends up as the cause of the
        // RemoteFileSystemException.
        assertTrue(failure.getCause() instanceof NoShellException);
    }
}
