/*
 * Two throw helpers that never return: one for a rejected argument and one for a wrong state, each
 * carrying the caller's message.
 */
package unnamed;

public abstract class ErrorUtils {
    /** Kotlin require(): throws IllegalArgumentException with the message. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Kotlin check(): throws IllegalStateException with the message. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
