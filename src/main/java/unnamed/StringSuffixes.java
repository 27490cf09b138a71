package unnamed;

/**
 * Shared string helpers merged into one holder.
 */
public abstract class StringSuffixes {
    /** Kotlin's String.toLongOrNull(). */
    public static Long parseLong(String text) {
        return kotlin.text.StringsKt.toLongOrNull(text);
    }
}
