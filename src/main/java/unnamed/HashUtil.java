package unnamed;

/**
 * Shared static helpers merged into one holder.
 */
public abstract class HashUtil {
    /** Kotlin's CharSequence.contains(Char). */
    public static boolean containsChar(String text, char c) {
        return text.indexOf(c) >= 0;
    }
}
