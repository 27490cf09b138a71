/*
 * error is not null-checked; the previous value goes to TaskState and is read through getState.
 */
package unnamed;

/**
 * A task that failed; it keeps the value it had before and the failure.
 */
public final class TaskFailure extends TaskState {
    public final Throwable error;

    public TaskFailure(Object value, Throwable error) {
        super(value);
        this.error = error;
    }
}
