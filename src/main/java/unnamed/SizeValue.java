/*
 * Forwards to the state's own currentValue(); a null state throws NullPointerException.
 */
package unnamed;

/**
 * Shared live-value helpers merged into one holder.
 */
public abstract class SizeValue {
    /** The current value of a live state. */
    public static Object currentValue(SharedMutableState state) {
        return state.currentValue();
    }
}
