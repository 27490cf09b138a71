/*
 * The value is fixed at construction; subclasses name the outcome, and getState returns the field.
 */
package unnamed;

/**
 * The state of a background task: its value so far, as loading, success or failure.
 */
public abstract class TaskState {
    public final Object state;

    public TaskState(Object state) {
        this.state = state;
    }

    public final Object getState() {
        return state;
    }
}
