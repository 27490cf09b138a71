/*
 * Mutable box whose value is replaced through set.
 */
package unnamed;

/**
 * A single mutable value.
 */
public class ValueHolder {
    public Object value;

    public final void set(Object value) {
        this.value = value;
    }
}
