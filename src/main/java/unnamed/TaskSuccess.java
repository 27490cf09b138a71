/*
 * Passes the final value to TaskState, where getState returns it.
 */
package unnamed;

/**
 * A task that finished with its value.
 */
public final class TaskSuccess extends TaskState {
    public TaskSuccess(Object value) {
        super(value);
    }
}
