/*
 * A single helper that always throws NullPointerException with the given message and never
 * returns.
 */
package unnamed;

public abstract class NullErrors {
    /** Guava checkElementNotNull: a null element is a NullPointerException. */
    public static void elementIsNull(String message) {
        throw new NullPointerException(message);
    }
}
