/*
 * Holds first(), which takes the first element of any Iterable through a fresh iterator, so an
 * Iterable that can be iterated only once is advanced by it.
 */
package unnamed;

/**
 * Shared static helpers merged into one holder.
 */
public abstract class CollectionHelpers {
    /** Kotlin's first(): the first element, or NoSuchElementException when empty. */
    public static Object first(Iterable iterable) {
        java.util.Iterator iterator = iterable.iterator();
        if (!iterator.hasNext()) {
            throw new java.util.NoSuchElementException("Collection is empty.");
        }
        return iterator.next();
    }
}
