package unnamed;

import java.util.NoSuchElementException;

/**
 * Shared throw helpers merged into one holder.
 */
public abstract class ErrorReporter {
    public static void failNoSuchElement() {
        throw new NoSuchElementException();
    }
}
