// Stands in for okhttp's TaskRunner (okhttp3.internal.concurrent): the tasks waiting to run, its logger and the worker bookkeeping.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class TaskQueue {
    public final Logger logger;
    /** Starts workers when a failed task leaves others behind; may be null. */
    public final Executor backend;
    /** The tasks scheduled to run, each at its nextRunNanos. Guarded by this runner. */
    public final List<Lane> ready = new ArrayList<>();
    /** How many worker runs have started. Guarded by this runner. */
    public int count;

    public TaskQueue(Logger logger, Executor backend) {
        this.logger = logger;
        this.backend = backend;
    }

    /**
     * The next task to run, made active on its queue; waits for the earliest one not yet due. Null when no task is
     * scheduled or every scheduled task's queue is busy. Called while holding this runner's lock.
     */
    public Lane nextTask() {
        while (true) {
            Lane next = null;
            for (Lane task : ready) {
                if (task.lane.activeTask == null && (next == null || task.nextRunNanos - next.nextRunNanos < 0L)) {
                    next = task;
                }
            }
            if (next == null) {
                return null;
            }
            long waitNanos = next.nextRunNanos - System.nanoTime();
            if (waitNanos <= 0L) {
                // Only the chosen task leaves the list; okhttp's TaskRunner also starts another
                // worker when more than one task is ready.
                ready.remove(next);
                next.lane.activeTask = next;
                return next;
            }
            try {
                wait(waitNanos / 1_000_000L, (int) (waitNanos % 1_000_000L));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
    }

    /**
     * Ends a task's run: its queue is free again, a delay of -1 drops the task, any other delay schedules it again.
     * After a failed run another worker is started for the tasks left. Called while holding the runner's lock.
     */
    public static void afterRun(TaskQueue runner, Lane task, long delayNanos, boolean completedNormally) {
        task.lane.activeTask = null;
        // Any delay but -1 reschedules here; okhttp also drops the task when its queue was
        // cancelled or shut down.
        if (delayNanos != -1L) {
            task.nextRunNanos = System.nanoTime() + delayNanos;
            runner.ready.add(task);
        }
        if (!completedNormally && !runner.ready.isEmpty() && runner.backend != null) {
            runner.backend.execute(new TaskRunnable(21, runner));
        }
        runner.notifyAll();
    }
}
