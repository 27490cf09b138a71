/*
 * Null-safe comparisons: two nulls are equal, and one null never equals a value.
 */
package unnamed;

/**
 * Shared static helpers merged into one holder.
 */
public abstract class Identity {
    /** Kotlin's Intrinsics.areEqual: null-safe equals. */
    public static boolean isSame(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * For example, abc and ABC match, null and null match, and null and abc do not.
     */
    public static boolean equalsIgnoreCase(String first, String second) {
        return first == null ? second == null : first.equalsIgnoreCase(second);
    }
}
