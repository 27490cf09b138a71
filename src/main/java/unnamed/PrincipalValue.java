package unnamed;

/**
 * An observable value: the current value and the observers told of each set.
 */
public class PrincipalValue {
    private final java.util.List<java.util.function.Consumer<Object>> observers = new java.util.concurrent.CopyOnWriteArrayList<>();
    private Object value;

    public PrincipalValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
        for (java.util.function.Consumer<Object> observer : observers) {
            observer.accept(value);
        }
    }

    public void observe(java.util.function.Consumer<Object> observer) {
        observers.add(observer);
    }
}
