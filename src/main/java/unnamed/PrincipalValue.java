/*
 * Adds a one-value posting slot to SharedMutableState: a poster leaves a value under lock, and
 * dispatch later passes it to setValue.
 */
package unnamed;

/**
 * An observable value: the current value and the observers told of each set. A value posted from another thread
 * waits in value (NO_VALUE when none) under lock until the main thread dispatches it.
 */
public class PrincipalValue extends SharedMutableState {
    /** Marks that no posted value is waiting. */
    public static final Object NO_VALUE = new Object();

    public final Object lock = new Object();
    /** The posted value waiting to be dispatched, or NO_VALUE. Guarded by lock. */
    public Object value = NO_VALUE;

    public PrincipalValue(Object value) {
        super(value);
    }

    public Object getValue() {
        // Reads SharedMutableState's current value, not the posting slot, so a posted value is not
        // seen until it has been dispatched.
        return currentValue();
    }

    /** Sets a posted value on the main thread, telling the observers. */
    public void dispatch(Object value) {
        setValue(value);
    }
}
