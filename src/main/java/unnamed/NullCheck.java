/*
 * Static helpers that never return normally: each throws at once with the caller's message. Most
 * throw NullPointerException; failLength throws Bouncy Castle's OutputLengthException instead.
 */
package unnamed;

import org.bouncycastle.crypto.OutputLengthException;

public abstract class NullCheck {
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void failLength(String message) {
        // OutputLengthException is a RuntimeException in Bouncy Castle, so callers need no throws
        // clause.
        throw new OutputLengthException(message);
    }

    /** A view binding's missing-view failure. */
    public static void raise(String message) {
        throw new NullPointerException(message);
    }

    /** A view binding's missing-view failure. */
    public static void failNull(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }
}
