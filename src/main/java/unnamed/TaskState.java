package unnamed;

/**
 * The state of a background load: the value it carries (the previous one while loading).
 */
public abstract class TaskState {
    public final Object state;

    protected TaskState(Object state) {
        this.state = state;
    }

    public final Object getState() {
        return state;
    }
}
