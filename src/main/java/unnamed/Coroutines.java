/*
 * Appends a long's decimal text to a prefix, so withPrefix(7, "n") gives "n7".
 */
package unnamed;

/**
 * Shared static helpers merged into one holder.
 */
public abstract class Coroutines {
    public static String withPrefix(long value, String prefix) {
        return prefix + value;
    }
}
