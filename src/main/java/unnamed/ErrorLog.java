package unnamed;

import java.util.NoSuchElementException;

/**
 * Shared throw helpers merged into one holder.
 */
public abstract class ErrorLog {
    public static void fail() {
        throw new NoSuchElementException();
    }
}
