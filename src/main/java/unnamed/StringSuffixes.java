/*
 * Null-returning parsers and a prefix test over java.lang.String.
 */
package unnamed;

/**
 * Shared string helpers merged into one holder.
 */
public abstract class StringSuffixes {
    /** Kotlin's String.toLongOrNull(). */
    public static Long parseLong(String text) {
        return kotlin.text.StringsKt.toLongOrNull(text);
    }

    /** Kotlin's String.startsWith(prefix, ignoreCase). */
    public static boolean hasPrefix(String string, String prefix, boolean ignoreCase) {
        // regionMatches returns false instead of throwing when prefix is longer: hasPrefix("ab",
        // "abc", false) is false.
        return string.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    /** Kotlin's String.toIntOrNull(): a decimal int, or null. */
    public static Integer toIntOrNull(String string) {
        try {
            // A leading sign is accepted; overflow such as "2147483648" and a null string both
            // give null.
            return Integer.valueOf(string);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
