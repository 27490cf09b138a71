/*
 * Runs an action on a poller's thread so that an unchecked failure is not lost: invoke returns the
 * action's own value, and when the action throws a RuntimeException, the exception goes to
 * destination as a failed kotlin.Result instead of propagating.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A task queued on a watch poller's thread. The action delivers its own result to the
 * destination; a RuntimeException it throws is delivered there as a failure.
 */
public final class QueuedTask implements Function0 {
    public final Object poller;
    public final boolean isWatchedTask;
    public final ResultCallback destination;
    public final Function0 action;

    public QueuedTask(Object poller, boolean isWatchedTask, ResultCallback destination, Function0 action) {
        this.poller = poller;
        this.isWatchedTask = isWatchedTask;
        this.destination = destination;
        this.action = action;
    }

    @Override
    public Object invoke() {
        try {
            return action.invoke();
        } catch (RuntimeException e) {
            destination.resumeWith(ResultUtils.createFailure(e));
            // After a failure the caller gets only Unit, because the failure has already gone to
            // destination.
            return kotlin.Unit.INSTANCE;
        }
    }
}
