/*
 * Static wrappers around Kotlin collection functions, using the bit mask that Kotlin uses to mark
 * default arguments.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

/**
 * Shared collection helpers merged into one holder.
 */
public abstract class AddressLines {
    /** Kotlin's joinToString with its defaults for the arguments whose bits are set in mask. */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, CharSequence truncated, int mask) {
        // Bit 1 picks the default separator, 2 the empty prefix, 4 the empty postfix and 16 the
        // "..." marker. For example, mask 6 keeps the given separator but drops the prefix and
        // postfix. The limit is always -1, so nothing is cut and truncated never appears. The
        // transform is null, so elements print as their own strings.
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, (mask & 16) != 0 ? "..." : truncated, null);
    }

    /** Kotlin's CollectionsKt.firstOrNull(List). */
    public static Object firstOrNull(java.util.List list) {
        // Returns null both for an empty list and for a list whose first element is null.
        return list.isEmpty() ? null : list.get(0);
    }
}
