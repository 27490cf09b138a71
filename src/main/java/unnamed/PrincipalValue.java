package unnamed;

/**
 * An observable value: the current value and the observers told of each set. A value posted from another thread
 * waits in value (NO_VALUE when none) under lock until the main thread dispatches it.
 */
public class PrincipalValue {
    /** Marks that no posted value is waiting. */
    public static final Object NO_VALUE = new Object();

    public final Object lock = new Object();
    /** The posted value waiting to be dispatched, or NO_VALUE. Guarded by lock. */
    public Object value = NO_VALUE;
    private final java.util.List<java.util.function.Consumer<Object>> observers = new java.util.concurrent.CopyOnWriteArrayList<>();
    private Object data;

    public PrincipalValue(Object value) {
        this.data = value;
    }

    public Object getValue() {
        return data;
    }

    public void setValue(Object value) {
        this.data = value;
        for (java.util.function.Consumer<Object> observer : observers) {
            observer.accept(value);
        }
    }

    /** Sets a posted value on the main thread, telling the observers. */
    public void dispatch(Object value) {
        setValue(value);
    }

    public void observe(java.util.function.Consumer<Object> observer) {
        observers.add(observer);
    }
}
