/*
 * A size hint for presizing collections built from an Iterable.
 */
package unnamed;

import java.util.Collection;

public abstract class IterableHelpers {
    /** Kotlin's collectionSizeOrDefault: a collection's size, else the default. */
    public static int sizeHint(Iterable iterable, int defaultSize) {
        // A list of 3 gives 3; an iterable that is not a Collection gives defaultSize, since its
        // size is unknown without iterating it.
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
