package unnamed;

/**
 * A value that the app shares between its screens; currentValue() gives the value now held.
 */
public class SharedMutableState {
    private volatile Object value;

    public SharedMutableState(Object value) {
        this.value = value;
    }

    public Object currentValue() {
        return value;
    }
}
