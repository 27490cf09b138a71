/*
 * Gives a size hint for building a list from an Iterable: a Collection's exact size, else the
 * caller's default, such as 10.
 */
package unnamed;

/**
 * Shared static helpers merged into one holder.
 */
public abstract class CollectionUtils {
    /** Kotlin's collectionSizeOrDefault: the size of a collection, else the default. */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof java.util.Collection ? ((java.util.Collection) iterable).size() : defaultSize;
    }
}
