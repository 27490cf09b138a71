package unnamed;

/**
 * A task queued on a watch poller's thread. The action delivers its own result to the
 * destination; a RuntimeException it throws is delivered there as a failure.
 */
public final class QueuedTask implements Action {
    public final Object poller;
    public final boolean isWatchedTask;
    public final ResultCallback destination;
    public final Action action;

    public QueuedTask(Object poller, boolean isWatchedTask, ResultCallback destination, Action action) {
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
            return kotlin.Unit.INSTANCE;
        }
    }
}
