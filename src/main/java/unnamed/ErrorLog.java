package unnamed;

import java.util.NoSuchElementException;

/**
 * Shared throw helpers merged into one holder.
 */
public abstract class ErrorLog {
    public static void fail() {
        throw new NoSuchElementException();
    }

    /** Bouncy Castle's refusal of too much input. */
    public static void fail(String message) {
        throw new org.bouncycastle.crypto.DataLengthException(message);
    }
}
