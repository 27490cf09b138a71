/*
 * Lets Java call Kotlin's Iterable.toList.
 */
package unnamed;

import java.util.List;

public abstract class ListHelpers {
    /** Kotlin's Iterable.toList(): a read-only copy. */
    public static List toList(Iterable iterable) {
        // The result is a new list, so later changes to the source do not reach it.
        return kotlin.collections.CollectionsKt.toList(iterable);
    }
}
