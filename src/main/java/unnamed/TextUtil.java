/*
 * Joins three strings in order, and trims a possibly null value and then cuts it to a maximum
 * length.
 */
package unnamed;

/**
 * Shared static helpers merged into one holder.
 */
public abstract class TextUtil {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** Crashlytics' KeysMap.sanitizeString: the value trimmed and cut to at most max characters; null stays null. */
    public static String truncate(int max, String value) {
        if (value != null) {
            value = value.trim();
            if (value.length() > max) {
                // Trimming comes first, so outer spaces do not count: max 3 turns "  abcdef " into
                // "abcdef" and then into "abc".
                value = value.substring(0, max);
            }
        }
        return value;
    }
}
