/*
 * Stateless wrappers; a null text throws NullPointerException.
 */
package unnamed;

/**
 * Kotlin's string functions as static helpers.
 */
public abstract class StringFunctions {
    /** Kotlin's CharSequence.contains(Char). */
    public static boolean containsChar(String text, char c) {
        return text.indexOf(c) >= 0;
    }

    /** Kotlin's String.take(n): the first n characters, or all of a shorter text. */
    public static String take(int count, String text) {
        // Math.min keeps the end in range, so take(5, "abc") gives "abc"; a negative count throws.
        return text.substring(0, Math.min(count, text.length()));
    }
}
