/*
 * A single throw helper for iterators that have run out of elements.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Shared iterator error helpers merged into one holder.
 */
public abstract class IterationErrors {
    public static void noSuchElement() {
        // Always throws, so this method never returns normally.
        throw new NoSuchElementException();
    }
}
