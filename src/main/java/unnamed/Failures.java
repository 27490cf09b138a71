/*
 * Three throw helpers, each always throwing the exception type named in its body.
 */
package unnamed;

/**
 * Shared throw helpers merged into one holder.
 */
public abstract class Failures {
    public static void check(String message) {
        // Always throws, never checks anything: the message describes an index out of range.
        throw new IndexOutOfBoundsException(message);
    }

    /** A value that should be non-negative is negative. */
    public static void negativeValue() {
        throw new IllegalArgumentException();
    }

    /** An undecodable value: IllegalStateException naming the cause. */
    public static void withCause(String message, Exception cause) {
        // The cause appears twice: once in the message through its toString, and once as the
        // exception's cause for its stack trace.
        throw new IllegalStateException(message + cause, cause);
    }
}
