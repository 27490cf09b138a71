/*
 * Wraps an array as a fixed-size list view that writes through to the array.
 */
package unnamed;

/**
 * Shared static helpers merged into one holder.
 */
public abstract class Collections {
    /** Kotlin's listOf(vararg). */
    public static java.util.List listOf(Object[] elements) {
        return java.util.Arrays.asList(elements);
    }
}
